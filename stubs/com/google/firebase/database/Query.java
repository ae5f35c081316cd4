// Stand-in for the Firebase SDK's Query (the SDK is not served here): a path in the in-memory tree of
// FirebaseDatabase, optionally ordered by a child (missing first, then booleans, numbers, strings, objects;
// ties by key) and filtered by equalTo. Children without an order come in Firebase key order (integer keys
// numerically first, then the others as strings). Callbacks are posted to the main Looper, never run inside
// the add call.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
	final FirebaseDatabase db;
	final List<String> path;
	private final String orderBy;
	private final String equalTo;

	Query(FirebaseDatabase db, List<String> path, String orderBy, String equalTo) {
		this.db = db;
		this.path = path;
		this.orderBy = orderBy;
		this.equalTo = equalTo;
	}

	public Query orderByChild(String child) {
		return new Query(db, path, child, equalTo);
	}

	public Query equalTo(String value) {
		return new Query(db, path, orderBy, value);
	}

	public ValueEventListener addValueEventListener(ValueEventListener listener) {
		Object[] entry = {this, listener};
		db.listeners.add(entry);
		deliver(entry);
		return listener;
	}

	public void addListenerForSingleValueEvent(final ValueEventListener listener) {
		FirebaseDatabase.post(() -> listener.onDataChange(snapshot()));
	}

	public ChildEventListener addChildEventListener(final ChildEventListener listener) {
		final Object[] entry = {this, listener};
		db.listeners.add(entry);
		FirebaseDatabase.post(() -> {
			if (!db.listeners.contains(entry)) return;
			String previous = null;
			for (DataSnapshot child : snapshot().getChildren()) {
				listener.onChildAdded(child, previous);
				previous = child.getKey();
			}
		});
		return listener;
	}

	public void removeEventListener(ValueEventListener listener) {
		db.listeners.removeIf(entry -> entry[1] == listener);
	}

	public void removeEventListener(ChildEventListener listener) {
		db.listeners.removeIf(entry -> entry[1] == listener);
	}

	/** Posts the current value to a registered value listener, unless it is removed before then. */
	void deliver(final Object[] entry) {
		FirebaseDatabase.post(() -> {
			if (db.listeners.contains(entry)) ((ValueEventListener) entry[1]).onDataChange(snapshot());
		});
	}

	String key() {
		return path.isEmpty() ? null : path.get(path.size() - 1);
	}

	DataSnapshot snapshot() {
		Object value = db.get(path);
		if (!(value instanceof Map)) return new DataSnapshot(key(), value);
		List<Map.Entry<String, Object>> children = new ArrayList<>();
		for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
			@SuppressWarnings("unchecked") Map.Entry<String, Object> child = (Map.Entry<String, Object>) e;
			Object v = childValue(child.getValue());
			if (equalTo == null || (v != null && equalTo.equals(v.toString()))) children.add(child);
		}
		Comparator<Map.Entry<String, Object>> byKey = (a, b) -> compareKeys(a.getKey(), b.getKey());
		if (orderBy != null) {
			Comparator<Map.Entry<String, Object>> byChild = (a, b) -> compareValues(childValue(a.getValue()), childValue(b.getValue()));
			children.sort(byChild.thenComparing(byKey));
		} else {
			children.sort(byKey);
		}
		Map<String, Object> result = new LinkedHashMap<>();
		for (Map.Entry<String, Object> child : children) result.put(child.getKey(), child.getValue());
		return new DataSnapshot(key(), result.isEmpty() ? null : result);
	}

	private Object childValue(Object node) {
		return node instanceof Map ? ((Map<?, ?>) node).get(orderBy) : null;
	}

	private static int rank(Object v) {
		return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static int compareValues(Object a, Object b) {
		int r = Integer.compare(rank(a), rank(b));
		if (r != 0 || a == null || rank(a) == 4) return r;
		if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		return ((Comparable) a).compareTo(b);
	}

	private static int compareKeys(String a, String b) {
		Integer x = asInt(a), y = asInt(b);
		if (x != null && y != null) return x.compareTo(y);
		if (x != null || y != null) return x != null ? -1 : 1;
		return a.compareTo(b);
	}

	private static Integer asInt(String key) {
		try {
			return Integer.valueOf(key);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
