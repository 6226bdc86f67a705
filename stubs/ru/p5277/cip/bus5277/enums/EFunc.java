// Stand-in: the bus functions.
package ru.p5277.cip.bus5277.enums;

public enum EFunc {
	INFO, EXEC, SETTINGS_READ, SETTINGS_WRITE, ADDR_SET
}
