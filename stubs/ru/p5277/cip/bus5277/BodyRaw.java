// Stand-in: a packet's body.
package ru.p5277.cip.bus5277;

import java.util.Arrays;

public class BodyRaw {
	protected byte[] data;
	private int pos;
	
	public BodyRaw(byte[] l_data, int l_offset, int l_length) {
		data = Arrays.copyOfRange(l_data, l_offset, l_offset + l_length);
	}
	
	public int get_byte() {
		return data[pos++];
	}
	
	public byte[] get_data() {
		return data;
	}
}
