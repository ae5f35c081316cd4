// Stand-in for the Firebase SDK's MutableData (the SDK is not served here): the value a transaction reads and
// sets, kept in the tree's shapes (Map, Long, Double, String, Boolean).
package com.google.firebase.database;

public class MutableData {
	Object value;

	MutableData(Object value) {
		this.value = value;
	}

	public <T> T getValue(Class<T> cls) {
		return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), cls);
	}

	public void setValue(Object value) {
		this.value = FirebaseDatabase.copy(value);
	}
}
