/*
 * Drives the IU plug-in end to end. Before each test a fresh Server is built over a temporary
 * folder, loads the plug-in it finds through plugin.yml on the test class path, and prints all
 * player and console output into one buffer. Each test types lines through run and checks the
 * returned text against the Messages constants. It then looks at the player's inventory, the open
 * window and the YAML files under plugins/IU. Lines with a slash are the player's commands, "iu
 * ..." without one goes to the console, and words such as set, hand, click, close, op and deop are
 * the player's actions.
 */
package com.lannovio.iu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lannovio.iu.API.API;
import com.lannovio.iu.Utils.Messages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job of the plug-in, run through the stand-in server that loads it from plugin.yml.
 */
public class IuTest {

	/**
	 * A new root for each test, so kits and config.yml written by one test are not seen by the
	 * next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * The Server gives this one stream to both its player and its console, so both kinds of
	 * message land here.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;
	private String enabled;

	/**
	 * Also called directly by sendMessagesFalseActsSilently after it edits config.yml: a new
	 * Server over the same folder makes a new plug-in instance read the edited file.
	 */
	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot(), new PrintStream(output, true, "UTF-8"));
		server.loadPlugins(getClass().getClassLoader());
		// Kept before any run clears the buffer, so it holds only the start-up line.
		enabled = printed();
	}

	private String printed() {
		return new String(output.toByteArray(), StandardCharsets.UTF_8).trim();
	}

	/** Does the lines as typed at the server, and returns what it printed meanwhile. */
	private String run(String... lines) {
		// Clearing first keeps earlier output, such as the start-up line, out of the result.
		output.reset();
		for (String line : lines) {
			server.line(line);
		}
		return printed();
	}

	private File file(String name) {
		// The plug-in's folder is plugins/ plus the name in its plugin.yml, which is IU here.
		return new File(folder.getRoot(), "plugins/IU/" + name);
	}

	private String read(String name) throws IOException {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}

	private Player player() {
		return server.getPlayer();
	}

	private String hand() {
		// Compared as text: an ItemStack prints as type and amount, then any name, unbreakable,
		// splash or author, e.g. "STONE x5".
		return String.valueOf(player().getItemInHand());
	}

	private void createKit() {
		// Saves slots 0 and 1 and the helmet under the name Kit; the tests read it back as
		// inv/kit.yml, so the file name is lower-cased.
		assertEquals(Messages.INVENTORY_CREATED,
				run("set 0 DIAMOND_SWORD", "set 1 STONE 32", "set head IRON_HELMET", "/iu inv create Kit"));
	}

	@Test
	public void enableWritesConfigAndInvFolder() throws IOException {
		assertEquals("Enabled IU", enabled);
		String config = read("config.yml");
		assertTrue(config.contains("send-messages: true"));
		// YAML writes a single quote inside a single-quoted string as two, hence don''t.
		assertTrue(config.contains("NO_PERMISSION: '&4You don''t have permission.'"));
		assertTrue(config.contains("BOOK_AUTHOR_CHANGED: '&eBook author has been changed!'"));
		assertTrue(file("inv").isDirectory());
	}

	@Test
	public void fewerThanThreeWordsShowHelp() {
		String help = run("/iu inv create");
		// Three words are needed after iu; with fewer, the 11-line help is shown and nothing runs,
		// so no create.yml appears even though create is the last word.
		assertEquals(11, help.split("\n").length);
		assertTrue(help.contains("§a/iu book setauthor <name> §e- Set author's name"));
		assertEquals(help, run("/iu"));
		assertFalse(file("inv/create.yml").exists());
	}

	@Test
	public void consoleIsRefused() {
		// Without a slash, iu is sent by the console, which the plug-in refuses.
		assertEquals(Messages.ONLY_PLAYERS, run("iu inv create kit"));
		assertFalse(file("inv/kit.yml").exists());
	}

	@Test
	public void createSavesItemsAndArmorOnce() throws IOException {
		createKit();
		FileConfiguration kit = YamlConfiguration.loadConfiguration(file("inv/kit.yml"));
		// An empty slot is kept as null in inv.items, so slot numbers come back unchanged.
		assertEquals("[DIAMOND_SWORD x1, STONE x32, null]", kit.getList("inv.items").subList(0, 3).toString());
		assertEquals("IRON_HELMET x1", kit.getItemStack("armor.head").toString());
		assertNull(kit.getItemStack("armor.boots"));
		String saved = read("inv/kit.yml");
		// kit clashes with the saved Kit, so names are matched regardless of case, and the file
		// keeps its bytes though slot 2 now holds a potion.
		assertEquals(Messages.INVENTORY_ALREADY_EXIST, run("set 2 POTION", "/iu inv create kit"));
		assertEquals(saved, read("inv/kit.yml"));
		String config = read("config.yml");
		// A name leading out of inv/ is refused, and config.yml keeps its bytes.
		assertEquals(Messages.INVALID_ARGUMENT, run("/iu inv create ../config"));
		assertEquals(config, read("config.yml"));
	}

	@Test
	public void getRestoresTheSavedInventory() {
		run("set 3 POTION");
		createKit();
		assertEquals(Messages.INVENTORY_RECEIVED,
				run("set 0 POTION", "set 5 STONE", "set chestplate IRON_CHESTPLATE", "/iu inv get kit"));
		// get replaces the whole inventory: slot 3 comes from the kit, the later potion at 0 and
		// stone at 5 are gone, and the chestplate the kit lacks is removed.
		assertEquals("0=DIAMOND_SWORD x1, 1=STONE x32, 3=POTION x1", player().getInventory().toString());
		assertEquals("IRON_HELMET x1", player().getInventory().getHelmet().toString());
		assertNull(player().getInventory().getChestplate());
		assertEquals(Messages.INVENTORY_NO_EXIST, run("/iu inv get nothing"));
		assertEquals(Messages.INVENTORY_NO_EXIST, run("/iu inv get ../config"));
	}

	@Test
	public void editOpensTheWindowAndSavesItOnClose() {
		createKit();
		// Opening the editor sends no message.
		assertEquals("", run("/iu inv edit kit"));
		Inventory window = player().getOpenInventory();
		assertEquals("kit.yml", window.getName());
		assertEquals(45, window.getSize());
		// While the window is open, the kit file is absent; closing writes it again.
		assertFalse(file("inv/kit.yml").exists());
		// A click swaps the slot with the cursor unless cancelled: 40 is a pane whose click is
		// cancelled, 0 then 5 move the sword, and 36 then 39 move the helmet from the head slot to
		// the boots slot.
		run("click 40", "click 0", "click 5", "click 36", "click 39");
		assertEquals("1=STONE x32, 5=DIAMOND_SWORD x1, 39=IRON_HELMET x1, 40=THIN_GLASS x1 name '"
				+ Messages.INVENTORY_PUT_THE_ARMOR_HERE + "', 41=THIN_GLASS x1, 42=THIN_GLASS x1, "
				+ "43=THIN_GLASS x1, 44=THIN_GLASS x1", window.toString());
		assertEquals(Messages.INVENTORY_MODIFIED, run("close"));
		FileConfiguration kit = YamlConfiguration.loadConfiguration(file("inv/kit.yml"));
		assertNull(kit.getItemStack("armor.head"));
		// Window slots 36 to 39 are saved as head through boots, so the helmet placed at 39 is
		// stored as boots.
		assertEquals("IRON_HELMET x1", kit.getItemStack("armor.boots").toString());
		assertEquals(Messages.INVENTORY_RECEIVED, run("/iu inv get kit"));
		// Armor is kept apart from the 36 slots, so only the two items show here.
		assertEquals("1=STONE x32, 5=DIAMOND_SWORD x1", player().getInventory().toString());
		assertEquals(Messages.INVENTORY_NO_EXIST, run("/iu inv edit nothing"));
		assertEquals(Messages.INVENTORY_NO_EXIST, run("/iu inv edit ../config"));
	}

	@Test
	public void deleteRemovesTheFile() {
		createKit();
		// KIT finds kit.yml, as names are matched regardless of case.
		assertEquals(Messages.INVENTORY_DELETED, run("/iu inv delete KIT"));
		assertFalse(file("inv/kit.yml").exists());
		assertEquals(Messages.INVENTORY_NO_EXIST, run("/iu inv delete kit"));
		assertEquals(Messages.INVENTORY_NO_EXIST, run("/iu inv delete ../config"));
		assertTrue(file("config.yml").exists());
	}

	@Test
	public void renameSetsTheDisplayName() {
		assertEquals(Messages.ITEM_RENAMED, run("set 0 DIAMOND_SWORD", "/iu item rename &aBig_Sword"));
		// &a becomes §a, an underscore becomes a space, and §r is put in front.
		assertEquals("DIAMOND_SWORD x1 name '§r§aBig Sword'", hand());
		// Slot 1 is empty, so the hand holds AIR and has no meta to rename.
		assertEquals(Messages.ITEM_NULL, run("hand 1", "/iu item rename x"));
	}

	@Test
	public void setsizeSetsTheAmount() {
		assertEquals(Messages.ITEM_SIZED, run("set 0 STONE", "/iu item setsize 5"));
		assertEquals("STONE x5", hand());
		// A word that is not a number gives ERROR and leaves the stack as it was.
		assertEquals(Messages.ERROR, run("/iu item setsize ten"));
		assertEquals("STONE x5", hand());
	}

	@Test
	public void suSetsAndClearsUnbreakable() {
		assertEquals(Messages.ITEM_NOW_UNBREAKABLE, run("set 0 DIAMOND_SWORD", "/iu item su true"));
		assertEquals("DIAMOND_SWORD x1 unbreakable", hand());
		// true and false are read regardless of case.
		assertEquals(Messages.ITEM_NO_LONGER_UNBREAKABLE, run("/iu item su FALSE"));
		assertEquals("DIAMOND_SWORD x1", hand());
		assertEquals(Messages.INVALID_ARGUMENT, run("/iu item su maybe"));
		assertEquals(Messages.ITEM_NULL, run("hand 1", "/iu item su true"));
	}

	@Test
	public void potionSettypeTurnsSplashOnAndOff() {
		assertEquals(Messages.ITEM_POTION_CHANGED_SPLASH, run("set 0 POTION", "/iu potion settype splash"));
		assertEquals("POTION x1 splash", hand());
		assertEquals(Messages.ITEM_POTION_CHANGED_NORMAL, run("/iu potion settype normal"));
		assertEquals("POTION x1", hand());
		assertEquals(Messages.INVALID_ARGUMENT, run("/iu potion settype big"));
		assertEquals(Messages.ITEM_IS_NOT_POTION, run("set 0 STONE", "/iu potion settype splash"));
	}

	@Test
	public void bookSetauthorSetsTheAuthor() {
		assertEquals(Messages.BOOK_AUTHOR_CHANGED, run("set 0 WRITTEN_BOOK", "/iu book setauthor &cBob"));
		// Unlike rename, the author gets no §r in front.
		assertEquals("WRITTEN_BOOK x1 author '§cBob'", hand());
		assertEquals(Messages.ITEM_IS_NOT_BOOK, run("set 0 STONE", "/iu book setauthor Bob"));
	}

	@Test
	public void withoutPermissionNothingChanges() throws IOException {
		createKit();
		String saved = read("inv/kit.yml");
		String[] commands = { "/iu inv create other", "/iu inv edit kit", "/iu inv delete kit", "/iu inv get kit",
				"/iu item rename x", "/iu item setsize 5", "/iu item su true", "/iu item su false",
				"/iu potion settype splash", "/iu potion settype normal", "/iu book setauthor x" };
		// The player has every permission while op and none after deop.
		run("deop");
		for (String command : commands) {
			// The command is the assertion message, naming which one went through.
			assertEquals(command, Messages.NO_PERMISSION, run(command));
		}
		assertEquals(saved, read("inv/kit.yml"));
		assertFalse(file("inv/other.yml").exists());
		// Still the sword from createKit, so rename, setsize and su changed nothing.
		assertEquals("DIAMOND_SWORD x1", hand());
		assertNull(player().getOpenInventory());
		// As op again, three words with an unknown group or action give INVALID_ARGUMENT rather
		// than the help.
		assertEquals(Messages.INVALID_ARGUMENT, run("op", "/iu foo bar baz"));
		assertEquals(Messages.INVALID_ARGUMENT, run("/iu inv foo x"));
	}

	@Test
	public void sendMessagesFalseActsSilently() throws Exception {
		String config = read("config.yml").replace("send-messages: true", "send-messages: false");
		Files.write(file("config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		start();
		// With send-messages false, the command still acts but prints nothing.
		assertEquals("", run("set 0 STONE", "/iu item setsize 5"));
		assertEquals("STONE x5", hand());
	}

	@Test
	public void apiActsWithoutPermission() throws IOException {
		// Deopped first, so the calls below would fail if the API checked permission.
		run("set 0 POTION", "set 1 WRITTEN_BOOK", "deop");
		Player p = player();
		API.createInventory(p, "Api");
		API.renameItem(p, "Pot");
		API.setItemstackSize(p, 3);
		API.setItemUnbreakable(p, true);
		API.setPotionType(p, "splash");
		assertEquals("POTION x3 name '§rPot' unbreakable splash", hand());
		// Saved as Api and given back as api; the stored potion is the plain one from before the
		// changes.
		API.giveInventory(p, "api");
		assertEquals("POTION x1", hand());
		run("hand 1");
		API.setAuthor(p, "Bob");
		assertEquals("WRITTEN_BOOK x1 author 'Bob'", hand());
		API.editInventory(p, "api");
		assertEquals("api.yml", p.getOpenInventory().getName());
		run("close");
		API.deleteInventory(p, "api");
		assertFalse(file("inv/api.yml").exists());
		assertFalse(run().contains(Messages.NO_PERMISSION));
	}
}
