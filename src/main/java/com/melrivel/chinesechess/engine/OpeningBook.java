/*
 * Holds book lines loaded from a stream and answers next-move lookups against a game's move list;
 * next always reads the list that load last published.
 */
package com.melrivel.chinesechess.engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opening lines, one a line in book.dat: moves from the start in ICCS notation (file a-i from red's left,
 * rank 0-9 from red's back row: h2e2 is red's cannon to the centre), split by spaces; # starts a comment.
 * The lines are published at once when read, so load may run on any thread.
 */
public class OpeningBook {

    /**
     * Empty until load runs, so next returns null until then.
     */
    private static volatile List<String[]> lines = Collections.emptyList();

    public static void load(InputStream in) throws IOException {
        List<String[]> read = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    read.add(line.split("\\s+"));
                }
            }
        }
        // One volatile write publishes the whole list, so a reader sees either the old list or the
        // new one, never a half-built one.
        lines = read;
    }

    /** The book's next move after the moves played, or null once the game has left the book. */
    public static String next(List<String> played) {
        for (String[] line : lines) {
            // The first line in file order that extends the played moves wins: played [h2e2]
            // matches the line h2e2 h9g7 and returns h9g7. A line no longer than the moves played
            // is skipped.
            if (line.length > played.size() && played.equals(List.of(line).subList(0, played.size()))) {
                return line[played.size()];
            }
        }
        return null;
    }
}
