package com.ixrivio.preciseguiscale;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.systems.RenderPass;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Runs the stand-in game, with the agent applying the real mixins
class ScaleControllerTest {
	private static long edits;
	@TempDir
	File gameDir;
	class_310 client;

	@BeforeEach
	void start() throws IOException {
		edit("guiScale=2.5\nhotbarScale=5\nchatScale=5");
		// The constructor makes this client the one class_310.method_1551 returns, which
		// ScaleController reads for projection and scissor.
		client = new class_310(gameDir, 1920, 1080);
		client.field_1705.field_2021.method_1812("a");
	}

	// Each edit gets a modification time of its own
	private void edit(String settings) throws IOException {
		File file = new File(gameDir, "config/preciseguiscale.properties");
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), settings);
		// Whole seconds, since a file system may keep no finer times; read compares lastModified,
		// so two edits with one time would go unseen.
		file.setLastModified(++edits * 1000);
	}

	private static String size(class_310 client) {
		class_1041 window = client.method_22683();
		return window.method_4495() + " " + window.method_4486() + "x" + window.method_4502();
	}

	private List<String> chat(boolean focused) {
		class_332 graphics = new class_332(client);
		client.field_1705.field_2021.method_1805(graphics, client.field_1705.field_2042, 0, 0, focused);
		return graphics.draws;
	}

	@Test
	void guiScale() {
		assertEquals("2.5 768x432", size(client));
		// With no settings file the whole scale applies: 1001/3 and 721/3 still reach 320x240 but
		// 1001/4 does not, so 3, and ceil turns 333.7x240.3 into 334x241.
		assertEquals("3.0 334x241", size(new class_310(new File(gameDir, "unset"), 1001, 721)));
	}

	@Test
	void screenChange() throws IOException {
		edit("guiScale=2");
		client.method_1507(new class_437());
		assertEquals("960x540", client.field_1755.field_22789 + "x" + client.field_1755.field_22790);
	}

	@Test
	void levelChange() throws IOException {
		edit("guiScale=2");
		client.method_1481(new class_638(), null);
		assertEquals("2.0 960x540", size(client));
	}

	@Test
	void tick() throws IOException {
		edit("guiScale=2");
		client.method_1574();
		assertEquals("2.0 960x540", size(client));
	}

	@Test
	void hotbar() {
		class_332 graphics = new class_332(client);
		// hotbarScale 5 over guiScale 2.5 gives factor 2, so the 182x22 hotbar at 293,410 is drawn
		// 364x44 with its bottom centre kept at 384,432.
		client.field_1705.method_1753(graphics, null);
		// The chat drawn after the hotbar shows the pose is back where it was
		assertEquals(List.of("fill 202.0,388.0 566.0,432.0 ff808080", "fill -8.0,374.0 328.0,392.0 80000000", "text a 0.0,376.0 ffffffff"), graphics.draws);
	}

	@Test
	void passiveChat() {
		client.field_1705.field_2042 += 10;
		client.field_1705.field_2021.method_1812("b");
		assertEquals(List.of("fill -8.0,356.0 328.0,374.0 80000000", "text a 0.0,358.0 ffffffff", "fill -8.0,374.0 328.0,392.0 80000000", "text b 0.0,376.0 ffffffff"), chat(false));
		// At tick 200 line a, 200 ticks old, is gone, while b, 190 ticks old, fades to alpha 0x20
		// behind and 0x40 in front.
		client.field_1705.field_2042 += 190;
		assertEquals(List.of("fill -8.0,374.0 328.0,392.0 20000000", "text b 0.0,376.0 40ffffff"), chat(false));
	}

	@Test
	void projection() {
		// 480x270 is the 1920x1080 frame at whole scale 4; times 4/2.5 = 1.6 it becomes 768x432.
		assertEquals(new GpuBufferSlice(768, 432), new class_11278().method_71092(480, 270));
	}

	@Test
	void scissor() {
		RenderPass pass = new RenderPass();
		// At whole scale 4 the renderer asks for 40,840,400,160; sizes divided by 1.6 and y
		// measured back from 1080 (1080 - 240/1.6) give 25,930,250,100, the rectangle at scale
		// 2.5.
		new class_11228().method_70884(pass, 10, 20, 100, 40);
		assertArrayEquals(new int[] {25, 930, 250, 100}, pass.scissor);
	}

	@Test
	void guiScaleNotPositiveFallsBack() throws IOException {
		// A negative and an unparsable guiScale both read as unset, leaving whole scale 4.
		for (String guiScale : List.of("-2", "x")) {
			edit("guiScale=" + guiScale);
			client.method_1574();
			assertEquals("4.0 480x270", size(client));
		}
	}

	@Test
	void passiveChatLeftToGame() throws IOException {
		List<String> plain = List.of("text a 0.0,384.0 ffffffff");
		assertEquals(plain, chat(true));
		client.method_1507(new class_437());
		assertEquals(plain, chat(false));
		edit("guiScale=2.5");
		client.method_1507(null);
		assertEquals(plain, chat(false));
	}
}
