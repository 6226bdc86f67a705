// Stand-in: the host program and its bus, with one relay on it.
package ru.p5277.cip.bus5277;

import c5277_configuration.ConfigurationRecord;
import c5277_configuration.TextfieldCR;

import c5277_interfaces.enums.ECommandType;
import c5277_interfaces.events.Event;

import java.util.HashMap;

import root.x0001x000a_5277_solidrelayx1;

import ru.p5277.cip.bus5277.enums.EResp;

public class Host {
	public int addr = 5;
	public byte[] settings = { 3, 1, 2, 0 };
	public boolean relay;
	
	public Host(Bus5277DeviceInstance l_driver, int l_addr) {
		l_driver.iface = this;
		l_driver.addr = l_addr;
	}
	
	public Object communicate(Bus5277Packet l_packet, int l_resp_size, long l_timeout, boolean l_broadcast) {
		l_packet.resp = EResp.NO_ANSWER;
		if (l_packet.addr != addr) {
			return l_packet;
		}
		
		byte[] data = l_packet.body.get_data();
		switch (l_packet.func) {
			case INFO:
				l_packet.body = new BodyRaw(new byte[] { (byte) addr }, 0, 1);
				break;
			case SETTINGS_READ:
				l_packet.body = new BodyRaw(settings, data[0], data[1]);
				break;
			case SETTINGS_WRITE:
				System.arraycopy(data, 1, settings, data[0], data.length - 1);
				break;
			case ADDR_SET:
				addr = data[0];
				break;
			case EXEC:
				relay = (ECommandType.SWITCH.ordinal() == data[0]) ? !relay : (ECommandType.TURN_OFF.ordinal() != data[0]);
				break;
		}
		l_packet.resp = EResp.OK;
		
		return l_packet;
	}
	
	public static void main(String[] args) {
		Bus5277DeviceInstance driver = new x0001x000a_5277_solidrelayx1((l_type, l_message) -> System.out.println(l_type + " " + l_message), 0L);
		Host host = new Host(driver, 5);
		HashMap<Integer, ConfigurationRecord> records = new HashMap<Integer, ConfigurationRecord>();
		HashMap<Integer, Object> measures = new HashMap<Integer, Object>();
		
		System.out.println(driver.version + " " + driver.get_configuration(records, false) + " " + records);
		records.put(0, new TextfieldCR(0, "Address", args[0], "\\d"));
		System.out.println(driver.set_configuration(records, false) + " " + driver.exec(ECommandType.valueOf(args[1]), 1, new byte[0]) + " "
			+ driver.inquire_rs485(measures, new HashMap<Integer, Event>()));
		driver.data_parser(0L, new byte[] { (byte) (host.relay ? 1 : 0) }, measures, false);
		System.out.println(measures);
	}
}
