// Stand-in: the body of SETTINGS_READ.
package ru.p5277.cip.bus5277;

public class BodySettingsRead extends BodyRaw {
	public BodySettingsRead(int l_from, int l_length) {
		super(new byte[] { (byte) l_from, (byte) l_length }, 0, 2);
	}
}
