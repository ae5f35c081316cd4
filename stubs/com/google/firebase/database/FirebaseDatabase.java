// Stand-in for the Firebase SDK's FirebaseDatabase (neither the SDK nor its server is served here): one in-memory
// JSON tree per process, loaded on the first getInstance() from the file the system property
// "firebase.database.file" names (unset or missing file: empty tree). Objects become LinkedHashMaps, whole
// numbers Longs, other numbers Doubles. It also keeps the registered listeners and posts callbacks to the
// main Looper, as the SDK does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
	static final Gson GSON = new Gson();
	private static FirebaseDatabase instance;

	private Object root;
	final List<Object[]> listeners = new ArrayList<>(); // {Query, listener}

	public static synchronized FirebaseDatabase getInstance() {
		if (instance == null) {
			instance = new FirebaseDatabase();
			String file = System.getProperty("firebase.database.file");
			if (file != null && new File(file).isFile()) {
				try (Reader reader = new FileReader(file)) {
					instance.root = toJava(JsonParser.parseReader(reader));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
		return instance;
	}

	public DatabaseReference getReference(String path) {
		return new DatabaseReference(this, split(path));
	}

	static List<String> split(String path) {
		List<String> segments = new ArrayList<>(Arrays.asList(path.split("/")));
		segments.removeIf(String::isEmpty);
		return segments;
	}

	static Object toJava(JsonElement json) {
		if (json == null || json.isJsonNull()) return null;
		if (json.isJsonObject()) {
			Map<String, Object> map = new LinkedHashMap<>();
			for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
				Object v = toJava(e.getValue());
				if (v != null) map.put(e.getKey(), v);
			}
			return map.isEmpty() ? null : map;
		}
		if (json.isJsonArray()) {
			List<Object> list = new ArrayList<>();
			for (JsonElement e : json.getAsJsonArray()) list.add(toJava(e));
			return list;
		}
		JsonPrimitive p = json.getAsJsonPrimitive();
		if (p.isBoolean()) return p.getAsBoolean();
		if (p.isString()) return p.getAsString();
		String n = p.getAsString();
		boolean whole = !n.contains(".") && !n.contains("e") && !n.contains("E");
		return whole ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
	}

	/** A deep copy of any value in the tree's shapes (Integer becomes Long, a model object a Map). */
	static Object copy(Object value) {
		return toJava(GSON.toJsonTree(value));
	}

	Object get(List<String> path) {
		Object node = root;
		for (String s : path) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(s) : null;
		}
		return copy(node);
	}

	void set(List<String> path, Object value) {
		root = put(root, path, 0, value);
	}

	@SuppressWarnings("unchecked")
	private static Object put(Object node, List<String> path, int i, Object value) {
		if (i == path.size()) return value;
		Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new LinkedHashMap<>();
		Object child = put(map.get(path.get(i)), path, i + 1, value);
		if (child == null) map.remove(path.get(i));
		else map.put(path.get(i), child);
		return map.isEmpty() ? null : map;
	}

	/** Value listeners on the path, an ancestor or a descendant of it hear the new value. */
	void changed(List<String> path) {
		for (Object[] entry : new ArrayList<>(listeners)) {
			List<String> other = ((Query) entry[0]).path;
			boolean related = path.size() <= other.size()
					? other.subList(0, path.size()).equals(path)
					: path.subList(0, other.size()).equals(other);
			if (related && entry[1] instanceof ValueEventListener) {
				((Query) entry[0]).deliver(entry);
			}
		}
	}

	static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
