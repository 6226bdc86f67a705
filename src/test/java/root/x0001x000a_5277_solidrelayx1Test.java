/*
 * Runs JUnit checks of the relay driver against the simulated Host bus, whose constructor plugs
 * itself into the driver and sets the driver's bus address. The configuration test reads, writes
 * and rereads settings, then rebinds the driver to an address no Host answers. The command test
 * switches the relay and passes its state byte back through data_parser as a measure.
 */
package root;

import static org.junit.Assert.assertEquals;

import c5277_configuration.ConfigurationRecord;
import c5277_configuration.TextfieldCR;

import c5277_interfaces.enums.ECommandType;
import c5277_interfaces.enums.EProcResult;

import java.util.HashMap;

import org.junit.Test;

import ru.p5277.cip.bus5277.Host;

public class x0001x000a_5277_solidrelayx1Test {
	private x0001x000a_5277_solidrelayx1 driver = new x0001x000a_5277_solidrelayx1((l_type, l_message) -> { }, 0L);
	/**
	 * Address 5 equals Host.addr, so this Host answers the driver's packets.
	 */
	private Host host = new Host(driver, 5);
	
	@Test
	public void configuration() {
		HashMap<Integer, ConfigurationRecord> records = new HashMap<Integer, ConfigurationRecord>();
		assertEquals(EProcResult.OK, driver.get_configuration(records, false));
		records.put(0, new TextfieldCR(0, "Address", "6", "\\d"));
		records.put(3, new TextfieldCR(3, "Relay start mode", "0", "\\d"));
		assertEquals(EProcResult.OK, driver.set_configuration(records, false));
		assertEquals(EProcResult.OK, driver.get_configuration(records, false));
		assertEquals("{0=Address: 6, 1=Relay control mode: 3, 2=Relay buttons type: 1, 3=Relay start mode: 0}", records.toString());
		records.put(0, new TextfieldCR(0, "Address", "", "\\d"));
		assertEquals(EProcResult.FAULT, driver.set_configuration(records, false));
		// The new Host answers only address 5, so packets to 7 keep NO_ANSWER and the read ends in
		// TIMEOUT.
		new Host(driver, 7);
		assertEquals(EProcResult.TIMEOUT, driver.get_configuration(records, false));
	}
	
	@Test
	public void commands() {
		HashMap<Integer, Object> measures = new HashMap<Integer, Object>();
		// Host.relay starts false, so this SWITCH turns it on.
		assertEquals(EProcResult.OK, driver.exec(ECommandType.SWITCH, 1, new byte[0]));
		driver.data_parser(0L, new byte[] { (byte) (host.relay ? 1 : 0) }, measures, false);
		assertEquals("{16777217=true}", measures.toString());
		assertEquals(EProcResult.INVALID_DATA, driver.exec(ECommandType.SWITCH, 2, new byte[0]));
	}
}
