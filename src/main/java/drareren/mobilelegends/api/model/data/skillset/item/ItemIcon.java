// Written for this build (the first commit lacks it): part of the hero-details answer that ViewActivity parses with Gson.
package drareren.mobilelegends.api.model.data.skillset.item;

public class ItemIcon {
	private String icon;

	public String getIcon() {
		return icon;
	}
}
