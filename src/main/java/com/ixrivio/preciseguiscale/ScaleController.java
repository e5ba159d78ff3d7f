package com.ixrivio.preciseguiscale;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import net.minecraft.class_1041;
import net.minecraft.class_310;

public final class ScaleController {
	private static final Properties settings = new Properties();
	private static File settingsFile;
	private static long settingsModified;

	private ScaleController() {
	}

	public static double scaleFor(class_310 client) {
		double guiScale = setting(client, "guiScale");
		return guiScale > 0.0 ? guiScale : wholeScale(client);
	}

	// Rounds up, as the game does
	public static int scaledSize(int size, double scale) {
		return (int) Math.ceil(size / scale);
	}

	public static double hotbarScaleFactor(class_310 client) {
		double hotbarScale = setting(client, "hotbarScale");
		return hotbarScale > 0.0 ? hotbarScale / scaleFor(client) : 1.0;
	}

	// 0, when chatScale is not set, leaves the chat to the game
	public static double passiveChatScaleFactor(class_310 client) {
		return setting(client, "chatScale") / scaleFor(client);
	}

	// The later renderer works at the whole scale; these move it to the precise one
	public static float adjustedProjectionWidth(float width) {
		return (float) (width * wholeToPrecise());
	}

	public static float adjustedProjectionHeight(float height) {
		return (float) (height * wholeToPrecise());
	}

	public static int adjustedScissorSize(int size) {
		return (int) Math.round(size / wholeToPrecise());
	}

	// Scissor y counts from the bottom
	public static int adjustedScissorY(int y) {
		int height = class_310.method_1551().method_22683().method_4506();
		return height - adjustedScissorSize(height - y);
	}

	public static void refreshWindow(class_310 client) {
		read(client, true);
		class_1041 window = client.method_22683();
		((FractionalWindow) window).preciseGuiScale$refreshScale();
		if (client.field_1755 != null) {
			client.field_1755.method_25410(client, window.method_4486(), window.method_4502());
		}
	}

	public static void refreshWindowIfChanged(class_310 client) {
		if (read(client, true)) {
			refreshWindow(client);
		}
	}

	// The scale the game picks itself
	private static int wholeScale(class_310 client) {
		return client.method_22683().method_4476(client.field_1690.method_42474().method_41753(), client.field_1690.method_42437().method_41753());
	}

	private static double wholeToPrecise() {
		class_310 client = class_310.method_1551();
		return wholeScale(client) / scaleFor(client);
	}

	// A setting that is missing or not a positive number reads as 0, "not set"
	private static double setting(class_310 client, String key) {
		read(client, false);
		try {
			double value = Double.parseDouble(settings.getProperty(key, ""));
			return value > 0.0 ? value : 0.0;
		} catch (NumberFormatException e) {
			return 0.0;
		}
	}

	// Reads at first use and for another game directory; a refresh, once the file changed
	private static boolean read(class_310 client, boolean refresh) {
		File file = new File(client.field_1697, "config/preciseguiscale.properties");
		if (file.equals(settingsFile) && (!refresh || file.lastModified() == settingsModified)) {
			return false;
		}
		settingsFile = file;
		settingsModified = file.lastModified();
		settings.clear();
		try (Reader reader = new FileReader(file)) {
			settings.load(reader);
		} catch (IOException e) {
			// A missing or unreadable file leaves every setting unset
		}
		return true;
	}
}
