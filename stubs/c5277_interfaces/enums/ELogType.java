// Stand-in: the host's log types.
package c5277_interfaces.enums;

public enum ELogType {
	ERR
}
