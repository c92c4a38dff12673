// Stand-in for org.bukkit.configuration.file.FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> defaults;
	private Map<String, Object> values;
	private final File file;

	public FileConfiguration(InputStream defaults, File file) {
		this.file = file;
		this.defaults = load(defaults);
		try {
			values = load(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			values = new LinkedHashMap<>();
		}
	}

	public static Map<String, Object> load(InputStream in) {
		try (InputStream stream = in) {
			Map<String, Object> map = new Yaml().load(stream);
			return map == null ? new LinkedHashMap<>() : map;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Object find(Object map, String path) {
		for (String key : path.split("\\.")) {
			map = map instanceof Map ? ((Map<?, ?>) map).get(key) : null;
		}
		return map;
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value == null ? find(defaults, path) : value;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public List<String> getStringList(String path) {
		Object value = get(path);
		// Elements are not converted here, whereas Bukkit turns numbers and booleans into strings.
		return value instanceof List ? (List<String>) value : new ArrayList<>();
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		return this;
	}

	/**
	 * Writes to the file given at construction, whereas Bukkit's save needs the file passed in.
	 */
	public void save() {
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), new Yaml().dump(values).getBytes("UTF-8"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
