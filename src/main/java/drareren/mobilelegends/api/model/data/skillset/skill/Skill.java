// Written for this build (the first commit lacks it): part of the hero-details answer that ViewActivity parses with Gson.
package drareren.mobilelegends.api.model.data.skillset.skill;

public class Skill {
	private String icon;
	private String name;
	// May hold simple HTML; ViewActivity shows it through Html.fromHtml.
	private String des;

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getDes() {
		return des;
	}
}
