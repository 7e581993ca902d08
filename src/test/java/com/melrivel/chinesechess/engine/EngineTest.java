/*
 * Plain JUnit tests of the engine's move rules, search and opening book, with no Android runtime.
 * Positions are either the start position or a cleared board with pieces placed on it. Index 0 is
 * a9, and the 90 squares run nine to a row from black's side, so 84 is d0 and 85 is e0. Positive
 * values are red pieces and negative values black. Moves are compared as parseIccs codes.
 */
package com.melrivel.chinesechess.engine;

import static com.melrivel.chinesechess.engine.Position.parseIccs;
import static org.junit.Assert.*;

import org.junit.Test;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;

public class EngineTest {

    /** An empty board with the given square, piece pairs; red to move. */
    private static Position board(int... squaresAndPieces) {
        Position position = new Position();
        // Zeroing every square empties the board. The other state stays as new Position() left it.
        Arrays.fill(position.squares, 0);
        for (int i = 0; i < squaresAndPieces.length; i += 2) {
            // Values come in pairs, square then piece. An odd count of arguments would throw on
            // the last index.
            position.squares[squaresAndPieces[i]] = squaresAndPieces[i + 1];
        }
        return position;
    }

    private static boolean legal(Position position, String move) {
        return position.legalMoves().contains(parseIccs(move));
    }

    @Test
    public void horseIsBlockedByItsLeg() {
        Position position = new Position();
        assertTrue(legal(position, "b0c2"));
        // 73 is b1, the horse's leg for both b0c2 and b0a2, so a piece there blocks both jumps.
        position.squares[73] = Position.PAWN; // b1
        assertFalse(legal(position, "b0c2"));
        assertFalse(legal(position, "b0a2"));
    }

    @Test
    public void elephantNeedsAFreeEyeAndStaysOnItsSide() {
        Position position = new Position();
        assertTrue(legal(position, "c0e2"));
        // 75 is d1, the eye between c0 and e2.
        position.squares[75] = Position.PAWN; // d1
        assertFalse(legal(position, "c0e2"));
        // The elephant is on c4 (47), red's last rank before the river, so c4e6 would cross the
        // river while c4e2 stays home.
        Position river = board(4, -Position.KING, 84, Position.KING, 47, Position.ELEPHANT);
        assertFalse(legal(river, "c4e6"));
        assertTrue(legal(river, "c4e2"));
    }

    @Test
    public void cannonCapturesOverExactlyOneScreen() {
        Position position = new Position();
        // h2h9 jumps black's cannon on h7 to take the horse on h9. h2h7 would capture with no
        // screen, and h2h8 would be a quiet move over a piece. h2h6 is a clear quiet move.
        assertTrue(legal(position, "h2h9"));
        assertFalse(legal(position, "h2h7"));
        assertFalse(legal(position, "h2h8"));
        assertTrue(legal(position, "h2h6"));
    }

    @Test
    public void generalsMayNotFaceAndNoMoveMayLeaveTheGeneralInCheck() {
        // red rook between the generals on the e file
        Position facing = board(4, -Position.KING, 85, Position.KING, 49, Position.ROOK);
        // Black king e9 (4), red king e0 (85), rook e4 (49): e4d4 would open the e file between
        // the kings, while e4e5 keeps the rook in between.
        assertFalse(legal(facing, "e4d4"));
        assertTrue(legal(facing, "e4e5"));
        // a black chariot on the d file guards d0
        Position check = board(5, -Position.KING, 85, Position.KING, 3, -Position.ROOK);
        // Stepping from e0 to d0 would put the red general in check from the chariot on d9 (3).
        assertFalse(legal(check, "e0d0"));
        assertTrue(legal(check, "e0e1"));
    }

    @Test
    public void searchFindsTheMateInOneAndTheMatedSideHasNoMove() {
        // black general e9, red chariots on a8 and i4, red general d0
        Position position = board(4, -Position.KING, 9, Position.ROOK, 53, Position.ROOK, 84, Position.KING);
        // copy() keeps the mate check on a separate position while the original goes to the
        // search.
        Position mate = position.copy();
        mate.makeMove(parseIccs("i4i9"));
        assertTrue(mate.inCheck(Position.BLACK) && mate.legalMoves().isEmpty());
        // a8f8 leaves black no move without a check, which loses as well
        position.makeMove(Search.bestMove(position, 0));
        assertTrue(position.legalMoves().isEmpty());
        // -1 is the answer when the side to move has no legal move at all.
        assertEquals(-1, Search.bestMove(position, 4));
    }

    @Test
    public void bookAnswersWhileTheGameFollowsALine() throws Exception {
        OpeningBook.load(new FileInputStream("src/main/assets/book.dat"));
        // next takes the moves played so far as ICCS strings and gives the book's reply, or null
        // once the line leaves the book.
        assertEquals("h9g7", OpeningBook.next(List.of("h2e2")));
        assertEquals("b7c7", OpeningBook.next(List.of("g3g4")));
        assertNull(OpeningBook.next(List.of("a3a4")));
    }
}
