// Stand-in: the host's text field record.
package c5277_configuration;

public class TextfieldCR extends ConfigurationRecord {
	public TextfieldCR(int l_id, String l_name, String l_value, String l_regex) {
		super(l_id, l_name, l_value);
	}
}
