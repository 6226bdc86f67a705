// Stand-in: the body of SETTINGS_WRITE.
package ru.p5277.cip.bus5277;

public class BodySettingsWrite extends BodyRaw {
	public BodySettingsWrite(int l_from, byte[] l_data) {
		super(new byte[l_data.length + 1], 0, l_data.length + 1);
		data[0] = (byte) l_from;
		System.arraycopy(l_data, 0, data, 1, l_data.length);
	}
}
