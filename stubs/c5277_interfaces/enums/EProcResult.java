// Stand-in: the host's results.
package c5277_interfaces.enums;

public enum EProcResult {
	OK, INVALID_DATA, TIMEOUT, FAULT, UNSUPPORTED
}
