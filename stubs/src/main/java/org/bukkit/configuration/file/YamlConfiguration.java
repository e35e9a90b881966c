// Stand-in for the Bukkit API (see README): a FileConfiguration kept in a YAML file, through
// SnakeYAML. An ItemStack is written as a map tagged "==: ItemStack" and read back as one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private static final String TAG = "==";

	/** A missing or empty file gives an empty configuration. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Object data = new Yaml().load(in);
				if (data instanceof Map) {
					config.root = (Map<String, Object>) convert(data, false);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	@Override
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(convert(values(), true), out);
		}
	}

	/** Turns ItemStacks into tagged maps when saving, and tagged maps back when loading. */
	private static Object convert(Object value, boolean saving) {
		if (saving && value instanceof ItemStack) {
			Map<String, Object> map = new LinkedHashMap<>();
			map.put(TAG, "ItemStack");
			map.putAll(((ItemStack) value).serialize());
			return map;
		}
		if (value instanceof Map) {
			Map<?, ?> map = (Map<?, ?>) value;
			if (!saving && map.containsKey(TAG)) {
				return ItemStack.deserialize(map);
			}
			Map<String, Object> converted = new LinkedHashMap<>();
			map.forEach((key, child) -> converted.put(key.toString(), convert(child, saving)));
			return converted;
		}
		if (value instanceof List) {
			List<Object> converted = new ArrayList<>();
			for (Object child : (List<?>) value) {
				converted.add(convert(child, saving));
			}
			return converted;
		}
		return value;
	}
}
