// Stand-in for the Firebase SDK's DatabaseReference (the SDK is not served here): a Query on a path of the
// in-memory tree, with child paths and transactions. runTransaction runs later on the main Looper: doTransaction
// on the current value, the result written into the tree (intermediate maps created), onComplete, then the
// value listeners on that path, its ancestors and descendants hear the new value.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {
	DatabaseReference(FirebaseDatabase db, List<String> path) {
		super(db, path, null, null);
	}

	public DatabaseReference child(String path) {
		List<String> childPath = new ArrayList<>(this.path);
		childPath.addAll(FirebaseDatabase.split(path));
		return new DatabaseReference(db, childPath);
	}

	public void runTransaction(final Transaction.Handler handler) {
		FirebaseDatabase.post(() -> {
			Transaction.Result result = handler.doTransaction(new MutableData(db.get(path)));
			db.set(path, result.data.value);
			handler.onComplete(null, true, new DataSnapshot(key(), db.get(path)));
			db.changed(path);
		});
	}
}
