/*
 * Drives a single-relay device on the 5277 bus: it decodes the reported relay state into a
 * measure, limits commands to a fixed set on one channel, and reads and writes the device
 * settings. get_configuration sends an INFO request, then reads four setting bytes and turns them
 * into records keyed 0 to 3. set_configuration takes the same keys back, changes the bus address
 * first when it differs, then writes the button type and start mode. Both use the shared addr
 * field, and set_configuration updates it. RS-485 polling is reported as unsupported.
 */
package root;

import c5277_configuration.ChoiceboxCR;
import c5277_configuration.ConfigurationRecord;
import c5277_configuration.TextfieldCR;

import c5277_interfaces.LogHandler;
import c5277_interfaces.enums.ECommandType;
import c5277_interfaces.enums.ELogType;
import c5277_interfaces.enums.EMeasureType;
import c5277_interfaces.enums.EProcResult;
import c5277_interfaces.events.Event;

import java.util.HashMap;

import ru.p5277.cip.bus5277.BodyInfo;
import ru.p5277.cip.bus5277.BodyRaw;
import ru.p5277.cip.bus5277.BodySettingsRead;
import ru.p5277.cip.bus5277.BodySettingsWrite;
import ru.p5277.cip.bus5277.Bus5277DeviceInstance;
import ru.p5277.cip.bus5277.Bus5277Packet;
import ru.p5277.cip.bus5277.enums.EFunc;
import ru.p5277.cip.bus5277.enums.EResp;

public class x0001x000a_5277_solidrelayx1 extends Bus5277DeviceInstance {
	/**
	 * Labels for the relay control mode codes taken from settings byte 0 and shown in record 1.
	 */
	private HashMap<Integer, String> rcms = new HashMap<Integer, String>();
	/**
	 * Labels for the button type codes taken from settings byte 1 and shown in record 2; only
	 * codes 0, 1 and 3 have entries.
	 */
	private HashMap<Integer, String> rbts = new HashMap<Integer, String>();
	/**
	 * Labels for the start mode codes taken from settings byte 2 and shown in record 3.
	 */
	private HashMap<Integer, String> rsms = new HashMap<Integer, String>();
	
	public x0001x000a_5277_solidrelayx1(LogHandler l_log, long l_time_delta) {
		super(l_log, l_time_delta, 7);
		version = "0.1";
		rcms.put(0, "Full lock");
		rcms.put(1, "Manual");
		rcms.put(2, "Bus");
		rcms.put(3, "Manual, bus");
		rcms.put(4, "Trigger");
		rcms.put(5, "Manual, trigger");
		rcms.put(6, "Bus, timer");
		rcms.put(7, "Manual, bus, trigger");
		rbts.put(0, "No");
		rbts.put(1, "Key");
		rbts.put(3, "Switch");
		rsms.put(0, "Off");
		rsms.put(1, "On");
		rsms.put(2, "Last state");
	}
	
	@Override
	protected void data_parser(long l_uptime, byte[] l_data, HashMap<Integer, Object> l_measures, boolean l_is_event) {
		BodyRaw body = new BodyRaw(l_data, 0, l_data.length);
		
		// Only bit 0 of the first data byte is used, so 0x03 gives true and 0x02 gives false; the
		// key combines 0x01000000 with the measure id.
		int relay_states = body.get_byte();
		
		// EMeasureType.CNTR_PORT
		l_measures.put(0x01000000 | EMeasureType.CNTR_PORT.get_id(), (0 != (relay_states & 0x01)));
	}
	
	@Override
	public EProcResult exec(ECommandType l_command, int l_channel_num, byte[] l_param) {
		// Delegates to the base exec, passing 1 and the only four command types this device
		// accepts.
		return exec(l_command,
			l_channel_num,
			l_param,
			1,
			new ECommandType[] { ECommandType.TURN_OFF, ECommandType.TURN_ON, ECommandType.SWITCH, ECommandType.SET_TIMER });
	}
	
	@Override
	protected EProcResult inquire_rs485(HashMap<Integer, Object> l_measures, HashMap<Integer, Event> l_events) {
		return EProcResult.UNSUPPORTED;
	}
	
	@Override
	public EProcResult get_configuration(HashMap<Integer, ConfigurationRecord> l_records, boolean l_uid_addressing) {
		// Stays INVALID_DATA when either reply is neither OK nor NO_ANSWER.
		EProcResult result = EProcResult.INVALID_DATA;
		
		try {
			Bus5277Packet resp_b5p = ((Bus5277Packet) iface.communicate(
				new Bus5277Packet(EFunc.INFO, addr),
				36, 20L, false));
			
			if (EResp.OK == resp_b5p.get_resp()) {
				BodyInfo bi = new BodyInfo(((BodyRaw) resp_b5p.get_body()).get_data(), 0);
				// EFunc.SETTINGS_READ frm : 0, len : 4
				resp_b5p = ((Bus5277Packet) iface.communicate(
					new Bus5277Packet(EFunc.SETTINGS_READ, addr, new BodySettingsRead(0, 4)),
					8, 20L, false));
				
				if (EResp.OK == resp_b5p.get_resp()) {
					BodyRaw br = (BodyRaw) resp_b5p.get_body();
					
					// Settings bytes are read in order: control mode, button type, start mode,
					// then a fourth byte at full width. The first three keep only their low three
					// bits, so 0x0B becomes 3.
					int rcm_id = (br.get_byte() & 0x07);
					int rbt_id = (br.get_byte() & 0x07);
					int rsm_id = (br.get_byte() & 0x07);
					int pm_id = (br.get_byte() & 0xFF);
					
					// User variable fields, 0
					l_records.put(0, new TextfieldCR(0, "Address", Integer.toString(bi.get_bus_addr()), "\\d"));
					// User special variable fields, 1
					l_records.put(1, new ChoiceboxCR(1, "Relay control mode", Integer.toString(rcm_id), rcms, true));
					// User special variable fields, 2
					l_records.put(2, new ChoiceboxCR(2, "Relay buttons type", Integer.toString(rbt_id), rbts));
					// User special variable fields, 3
					l_records.put(3, new ChoiceboxCR(3, "Relay start mode", Integer.toString(rsm_id), rsms));
					
					result = EProcResult.OK;
				} else {
					if (EResp.NO_ANSWER == resp_b5p.get_resp()) {
						result = EProcResult.TIMEOUT;
					}
				}
			} else {
				if (EResp.NO_ANSWER == resp_b5p.get_resp()) {
					result = EProcResult.TIMEOUT;
				}
			}
		} catch (Exception ex) {
			// Any exception, such as a failed cast or a short body, is logged and reported as
			// FAULT.
			log(ELogType.ERR, ex);
			
			result = EProcResult.FAULT;
		}
		
		return result;
	}
	
	@Override
	public EProcResult set_configuration(HashMap<Integer, ConfigurationRecord> l_records, boolean l_uid_addressing) {
		EProcResult result = EProcResult.INVALID_DATA;
		
		try {
			// A missing record or a non-numeric value throws here and ends in FAULT.
			int _addr = Integer.parseInt(l_records.get(0).get_value());
			// The change request goes to the old address. Only an OK reply moves addr to the new
			// value, so the settings write below reaches the device at its new address. Any other
			// reply returns before writing anything.
			if (_addr != addr) {
				BodyRaw body = new BodyRaw(new byte[] { (byte) _addr }, 0, 1);
				Bus5277Packet resp_b5p = ((Bus5277Packet) iface.communicate(
					new Bus5277Packet(EFunc.ADDR_SET, addr, body),
					4, 20L, false));
				
				if (EResp.NO_ANSWER == resp_b5p.get_resp()) {
					return EProcResult.TIMEOUT;
				}
				
				if (EResp.OK != resp_b5p.get_resp()) {
					return result;
				}
				
				addr = _addr;
			}
			
			// These two bytes are written from offset 1, the same bytes that get_configuration
			// reads as button type and start mode.
			byte bt_id = (byte) Integer.parseInt(l_records.get(2).get_value());
			byte rsm_id = (byte) Integer.parseInt(l_records.get(3).get_value());
			
			// EFunc.SETTINGS_WRITE frm : 1
			Bus5277Packet resp_b5p = ((Bus5277Packet) iface.communicate(
				new Bus5277Packet(EFunc.SETTINGS_WRITE, addr, new BodySettingsWrite(1, new byte[] { bt_id, rsm_id })),
				4, 20L, false));
			
			if (EResp.OK == resp_b5p.get_resp()) {
				result = EProcResult.OK;
			} else {
				if (EResp.NO_ANSWER == resp_b5p.get_resp()) {
					result = EProcResult.TIMEOUT;
				}
			}
		} catch (Exception ex) {
			log(ELogType.ERR, ex);
			
			result = EProcResult.FAULT;
		}
		
		return result;
	}
}
