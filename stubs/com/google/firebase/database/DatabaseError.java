// Stand-in for the Firebase SDK's DatabaseError (the SDK is not served here); nothing in the stand-in fails,
// so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
	private final int code;
	private final String message;

	DatabaseError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
