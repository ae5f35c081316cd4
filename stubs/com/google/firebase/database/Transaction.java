// Stand-in for the Firebase SDK's Transaction (the SDK is not served here): DatabaseReference.runTransaction
// writes the MutableData a Result carries into the in-memory tree.
package com.google.firebase.database;

public class Transaction {
	public interface Handler {
		Result doTransaction(MutableData currentData);
		void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
	}

	public static class Result {
		final MutableData data;

		Result(MutableData data) {
			this.data = data;
		}
	}

	public static Result success(MutableData data) {
		return new Result(data);
	}
}
