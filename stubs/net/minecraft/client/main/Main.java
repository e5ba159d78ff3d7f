// Stands in for Minecraft's main class: starts the client, then posts each input line to chat and draws a frame.
package net.minecraft.client.main;

import com.mojang.blaze3d.systems.RenderPass;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import net.minecraft.*;

public class Main {
	/**
	 * Unlike the game's main, which parses many options and runs a render loop, this reads
	 * standard input, one frame per line until it ends.
	 */
	public static void main(String[] args) throws IOException {
		class_310 client = new class_310(new File(option(args, "--gameDir")), Integer.parseInt(option(args, "--width")), Integer.parseInt(option(args, "--height")));
		client.method_1481(new class_638(), null);
		class_1041 window = client.method_22683();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; ) {
			if (!line.isEmpty()) {
				client.field_1705.field_2021.method_1812(line);
			}
			client.method_1574();
			class_332 graphics = new class_332(client);
			client.field_1705.method_1753(graphics, null);
			System.out.println("scale " + window.method_4495() + " gui " + window.method_4486() + "x" + window.method_4502());
			graphics.draws.forEach(System.out::println);
			// The later renderer projects the framebuffer over the whole scale the game set
			double scale = window.field_5179;
			System.out.println(new class_11278().method_71092((float) (window.method_4489() / scale), (float) (window.method_4506() / scale)));
			RenderPass pass = new RenderPass();
			new class_11228().method_70884(pass, 0, 0, window.method_4486(), window.method_4502());
			System.out.println("scissor " + Arrays.toString(pass.scissor));
		}
		client.method_1507(new class_437());
		System.out.println("screen " + client.field_1755.field_22789 + "x" + client.field_1755.field_22790);
	}

	private static String option(String[] args, String name) {
		return args[Arrays.asList(args).indexOf(name) + 1];
	}
}
