// Stand-in: the host's configuration record.
package c5277_configuration;

public class ConfigurationRecord {
	private String name;
	private String value;
	
	public ConfigurationRecord(int l_id, String l_name, String l_value) {
		name = l_name;
		value = l_value;
	}
	
	public String get_value() {
		return value;
	}
	
	@Override
	public String toString() {
		return name + ": " + value;
	}
}
