// Stand-in: a packet on the bus.
package ru.p5277.cip.bus5277;

import ru.p5277.cip.bus5277.enums.EFunc;
import ru.p5277.cip.bus5277.enums.EResp;

public class Bus5277Packet {
	EFunc func;
	int addr;
	BodyRaw body;
	EResp resp;
	
	public Bus5277Packet(EFunc l_func, int l_addr) {
		this(l_func, l_addr, new BodyRaw(new byte[0], 0, 0));
	}
	
	public Bus5277Packet(EFunc l_func, int l_addr, BodyRaw l_body) {
		func = l_func;
		addr = l_addr;
		body = l_body;
	}
	
	public EResp get_resp() {
		return resp;
	}
	
	public BodyRaw get_body() {
		return body;
	}
}
