// Stand-in: the host's commands, the ordinal is the code on the bus.
package c5277_interfaces.enums;

public enum ECommandType {
	TURN_OFF, TURN_ON, SWITCH, SET_TIMER
}
