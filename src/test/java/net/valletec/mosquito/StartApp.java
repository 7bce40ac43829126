/*
 * Runs the whole app in Robolectric through GameHost, waits for the menu, then replays an input
 * script and prints the host's description after each step. Each script line is split on
 * whitespace, and its first word picks the GameHost call. print then adds every intent the host
 * reports as started.
 */
package net.valletec.mosquito;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import net.valletec.mosquito.customize.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see README): runs the app under the host and plays a script of input given as -Dscript=FILE, one step a
 * line: "tap X Y" (surface pixels, 800 x 480, y down), "tap TEXT" (the centre of the visible button or label with that
 * text), "swipe X1 Y1 X2 Y2", "back", "frames N", "wait SECONDS". After each step it prints what a player would see.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        GameHost host = new GameHost();
        // A menu that never shows is only reported; the script still runs.
        if (!host.waitForScreen(MenuScreen.class, 30)) System.out.println("(the menu did not show within 30 s)");
        print("start", host);
        // Without -Dscript only the start state is printed.
        String script = System.getProperty("script", "");
        List<String> lines = script.isEmpty() ? Collections.emptyList() : Files.readAllLines(Paths.get(script));
        for (String line : lines) {
            String[] w = line.trim().split("\\s+");
            // A blank line splits into one empty word, and a line starting with # is a comment;
            // both are skipped without printing.
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            switch (w[0]) {
                case "tap":
                    // A tap counts as coordinates only with exactly two more words, the first made
                    // of digits and dots; so "tap Start Game" looks for text.
                    if (w.length == 3 && w[1].matches("[0-9.]+")) {
                        host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    } else {
                        // substring(4) drops "tap " from the trimmed line, so spaces inside the
                        // text stay as written and only the ends are trimmed.
                        Actor actor = host.find(line.trim().substring(4).trim());
                        if (actor == null) System.out.println("(nothing visible says that)");
                        else host.tap(actor);
                    }
                    break;
                case "swipe":
                    // A swipe line needs four numbers; a shorter one throws and ends the run, as
                    // do missing or unparsable counts for frames and wait.
                    host.swipe(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]), 8);
                    break;
                case "back":
                    host.back();
                    break;
                case "frames":
                    host.frames(Integer.parseInt(w[1]));
                    break;
                case "wait":
                    host.seconds(Float.parseFloat(w[1]));
                    break;
                default:
                    System.out.println("(unknown step: " + line + ")");
                    // continue skips print, so an unknown step shows only this warning.
                    continue;
            }
            print(line.trim(), host);
        }
    }

    private static void print(String step, GameHost host) {
        StringBuilder out = new StringBuilder("> ").append(step).append('\n').append(host.describe());
        // Each started intent gets its own indented line under the description.
        for (String intent : host.startedIntents()) out.append("  started: ").append(intent).append('\n');
        System.out.println(out);
    }
}
