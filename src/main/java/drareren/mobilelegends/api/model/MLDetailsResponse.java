// Written for this build (the first commit lacks it): part of the hero-details answer that ViewActivity parses with Gson.
package drareren.mobilelegends.api.model;

import drareren.mobilelegends.api.model.data.Data;

public class MLDetailsResponse {
	private Data data;

	public Data getData() {
		return data;
	}
}
