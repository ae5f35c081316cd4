// Written for this build (the first commit lacks it): part of the hero-details answer that ViewActivity parses with Gson.
package drareren.mobilelegends.api.model.data.gearset.outpack;

import java.util.ArrayList;

public class Equip {
	private String icon;
	private String name;
	// ViewActivity shows the first entry in the equip's dialog.
	private ArrayList<String> des;

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public ArrayList<String> getDes() {
		return des;
	}
}
