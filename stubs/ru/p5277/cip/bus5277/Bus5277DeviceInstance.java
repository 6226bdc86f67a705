// Stand-in: the host's base of a 5277 bus driver.
package ru.p5277.cip.bus5277;

import c5277_configuration.ConfigurationRecord;

import c5277_interfaces.LogHandler;
import c5277_interfaces.enums.ECommandType;
import c5277_interfaces.enums.ELogType;
import c5277_interfaces.enums.EProcResult;
import c5277_interfaces.events.Event;

import java.util.Arrays;
import java.util.HashMap;

import ru.p5277.cip.bus5277.enums.EFunc;
import ru.p5277.cip.bus5277.enums.EResp;

public abstract class Bus5277DeviceInstance {
	private LogHandler log;
	protected String version;
	protected Host iface;
	protected int addr;
	
	public Bus5277DeviceInstance(LogHandler l_log, long l_time_delta, int l_data_size) {
		log = l_log;
	}
	
	protected void log(ELogType l_type, Object l_message) {
		log.log(l_type, l_message);
	}
	
	protected EProcResult exec(ECommandType l_command, int l_channel_num, byte[] l_param, int l_channels, ECommandType[] l_commands) {
		if (!Arrays.asList(l_commands).contains(l_command) || l_channel_num < 1 || l_channel_num > l_channels) {
			return EProcResult.INVALID_DATA;
		}
		
		byte[] data = new byte[l_param.length + 2];
		data[0] = (byte) l_command.ordinal();
		data[1] = (byte) l_channel_num;
		System.arraycopy(l_param, 0, data, 2, l_param.length);
		Bus5277Packet resp_b5p = ((Bus5277Packet) iface.communicate(
			new Bus5277Packet(EFunc.EXEC, addr, new BodyRaw(data, 0, data.length)),
			4, 20L, false));
		
		return (EResp.OK == resp_b5p.get_resp()) ? EProcResult.OK : EProcResult.TIMEOUT;
	}
	
	protected abstract void data_parser(long l_uptime, byte[] l_data, HashMap<Integer, Object> l_measures, boolean l_is_event);
	
	public abstract EProcResult exec(ECommandType l_command, int l_channel_num, byte[] l_param);
	
	protected abstract EProcResult inquire_rs485(HashMap<Integer, Object> l_measures, HashMap<Integer, Event> l_events);
	
	public abstract EProcResult get_configuration(HashMap<Integer, ConfigurationRecord> l_records, boolean l_uid_addressing);
	
	public abstract EProcResult set_configuration(HashMap<Integer, ConfigurationRecord> l_records, boolean l_uid_addressing);
}
