/*
 * Keeps the board, the side to move and a move stack, and supplies the rules used by the game
 * screen and the search. makeMove pushes each move with the piece it captured, so every makeMove
 * must be undone by unmakeMove in reverse order. legalMoves and the search rely on this to try a
 * move and restore the board. pseudoMoves generates moves by the pieces' rules, inCheck tests a
 * general, legalMoves filters the first by the second, and iccs and parseIccs convert moves to and
 * from text.
 */
package com.melrivel.chinesechess.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A Chinese chess position and its rules. Square = rank * 9 + file, rank 0 being black's back row and rank 9
 * red's. Red pieces are positive, black ones negative. A move is from * 90 + to.
 */
public class Position {

    public static final int KING = 1, ADVISOR = 2, ELEPHANT = 3, HORSE = 4, ROOK = 5, CANNON = 6, PAWN = 7;
    public static final int RED = 1, BLACK = -1;

    /**
     * Red's back row from file a to file i; it is negated for black.
     */
    private static final int[] BACK_ROW = {ROOK, HORSE, ELEPHANT, ADVISOR, KING, ADVISOR, ELEPHANT, HORSE, ROOK};
    private static final int[][] ORTHOGONAL = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
    private static final int[][] DIAGONAL = {{1, 1}, {1, -1}, {-1, 1}, {-1, -1}};
    private static final int[][] KNIGHT = {{1, 2}, {-1, 2}, {1, -2}, {-1, -2}, {2, 1}, {2, -1}, {-2, 1}, {-2, -1}};

    final int[] squares = new int[90];
    int side = RED;
    /**
     * played and captured are parallel stacks holding count entries; makeMove doubles both
     * together when they are full.
     */
    private int[] played = new int[64];
    private int[] captured = new int[64];
    private int count;

    /** The start position, red to move. */
    public Position() {
        // Black's back row fills squares 0 to 8 and red's fills 81 to 89. Pawns stand on rows 3
        // and 6 at files a, c, e, g and i, and cannons on rows 2 and 7 at files b and h.
        for (int x = 0; x < 9; x++) {
            squares[x] = -BACK_ROW[x];
            squares[81 + x] = BACK_ROW[x];
        }
        for (int x = 0; x < 9; x += 2) {
            squares[27 + x] = -PAWN;
            squares[54 + x] = PAWN;
        }
        squares[19] = squares[25] = -CANNON;
        squares[64] = squares[70] = CANNON;
    }

    public Position copy() {
        // Starting from a fresh position does no harm, because every field is then overwritten.
        // The stacks are cloned, so moves made on the copy never touch this position.
        Position copy = new Position();
        System.arraycopy(squares, 0, copy.squares, 0, 90);
        copy.side = side;
        copy.played = played.clone();
        copy.captured = captured.clone();
        copy.count = count;
        return copy;
    }

    public int pieceAt(int square) {
        return squares[square];
    }

    public int sideToMove() {
        return side;
    }

    public int moveCount() {
        return count;
    }

    public int lastMove() {
        return count == 0 ? -1 : played[count - 1];
    }

    /** The moves played so far, in ICCS notation. */
    public List<String> history() {
        List<String> moves = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            moves.add(iccs(played[i]));
        }
        return moves;
    }

    public void makeMove(int move) {
        if (count == played.length) {
            played = Arrays.copyOf(played, count * 2);
            captured = Arrays.copyOf(captured, count * 2);
        }
        int from = move / 90, to = move % 90;
        played[count] = move;
        // Stores what stood on the target, 0 if it was empty, so unmakeMove can put it back. No
        // legality check is made here.
        captured[count++] = squares[to];
        squares[to] = squares[from];
        squares[from] = 0;
        side = -side;
    }

    public void unmakeMove() {
        // Requires at least one move played; it restores the two squares and the side in reverse
        // of makeMove.
        int move = played[--count];
        int from = move / 90, to = move % 90;
        squares[from] = squares[to];
        squares[to] = captured[count];
        side = -side;
    }

    /** The moves of the side to move that leave its general neither in check nor facing the other. */
    public List<Integer> legalMoves() {
        List<Integer> legal = new ArrayList<>();
        for (int move : pseudoMoves(side)) {
            makeMove(move);
            // makeMove has flipped side, so -side is the mover, whose general is tested.
            if (!inCheck(-side)) {
                legal.add(move);
            }
            unmakeMove();
        }
        return legal;
    }

    /** Moves by the rules of each piece, whatever they leave of the own general. */
    List<Integer> pseudoMoves(int who) {
        List<Integer> moves = new ArrayList<>();
        for (int sq = 0; sq < 90; sq++) {
            // Multiplying by who makes the mover's pieces positive, so one set of piece constants
            // serves both colours.
            int piece = squares[sq] * who, x = sq % 9, y = sq / 9;
            if (piece == KING || piece == ADVISOR) {
                for (int[] d : piece == KING ? ORTHOGONAL : DIAGONAL) {
                    int nx = x + d[0], ny = y + d[1];
                    // The palace covers files d to f, on rows 7 to 9 for red and rows 0 to 2 for
                    // black.
                    if (nx >= 3 && nx <= 5 && (who == RED ? ny >= 7 : ny <= 2)) {
                        add(moves, who, sq, nx, ny);
                    }
                }
            } else if (piece == ELEPHANT) {
                for (int[] d : DIAGONAL) {
                    int ny = y + 2 * d[1];
                    // An elephant may not cross the river: red stays on rows 5 to 9 and black on
                    // rows 0 to 4. It is also blocked when the point between is occupied.
                    if ((who == RED ? ny >= 5 : ny <= 4) && on(x + 2 * d[0], ny) && squares[sq + d[1] * 9 + d[0]] == 0) {
                        add(moves, who, sq, x + 2 * d[0], ny);
                    }
                }
            } else if (piece == HORSE) {
                for (int[] d : KNIGHT) {
                    // the leg is the point next to the horse on the long side of the jump
                    if (on(x + d[0], y + d[1]) && squares[sq + d[1] / 2 * 9 + d[0] / 2] == 0) {
                        add(moves, who, sq, x + d[0], y + d[1]);
                    }
                }
            } else if (piece == ROOK || piece == CANNON) {
                for (int[] d : ORTHOGONAL) {
                    boolean screened = false;
                    for (int nx = x + d[0], ny = y + d[1]; on(nx, ny); nx += d[0], ny += d[1]) {
                        int target = squares[ny * 9 + nx];
                        if (target == 0) {
                            if (!screened) {
                                // Empty points before any screen are plain moves for both pieces;
                                // after a screen, a cannon may only capture.
                                moves.add(sq * 90 + ny * 9 + nx);
                            }
                        } else if (piece == ROOK || screened) {
                            add(moves, who, sq, nx, ny);
                            break;
                        } else {
                            screened = true;
                        }
                    }
                }
            } else if (piece == PAWN) {
                // Red advances toward row 0 and black toward row 9. Once across the river, a pawn
                // may also step sideways. add drops any target that falls off the board.
                add(moves, who, sq, x, y - who);
                if (who == RED ? y <= 4 : y >= 5) {
                    add(moves, who, sq, x - 1, y);
                    add(moves, who, sq, x + 1, y);
                }
            }
        }
        return moves;
    }

    private static boolean on(int x, int y) {
        return x >= 0 && x < 9 && y >= 0 && y < 10;
    }

    /** Adds the move when the target is on the board and holds no piece of the mover's own. */
    private void add(List<Integer> moves, int who, int from, int x, int y) {
        // A product of at most 0 means the target is empty or holds an enemy piece.
        if (on(x, y) && squares[y * 9 + x] * who <= 0) {
            moves.add(from * 90 + y * 9 + x);
        }
    }

    /** Whether the general of this side is attacked, or faces the other general on an open file. */
    public boolean inCheck(int who) {
        int king = -1;
        for (int sq = 0; sq < 90; sq++) {
            if (squares[sq] == KING * who) {
                king = sq;
            }
        }
        int x = king % 9, y = king / 9;
        for (int[] d : ORTHOGONAL) {
            int seen = 0;
            for (int nx = x + d[0], ny = y + d[1]; on(nx, ny) && seen < 2; nx += d[0], ny += d[1]) {
                int piece = squares[ny * 9 + nx] * -who;
                if (squares[ny * 9 + nx] == 0) {
                    continue;
                }
                // Along each line, the first piece met gives check if it is an enemy rook or
                // general; the general case covers generals facing each other. The second piece
                // gives check if it is an enemy cannon, and the ray stops after two pieces.
                if (seen == 0 && (piece == ROOK || piece == KING) || seen == 1 && piece == CANNON) {
                    return true;
                }
                seen++;
            }
        }
        for (int[] d : KNIGHT) {
            // a horse at king + d jumps back by -d, its leg next to it towards the king
            int horse = king + d[1] * 9 + d[0];
            // The on check keeps the horse square from wrapping across a board edge. For a king at
            // (4, 9) and d = (1, -2), the horse is at (5, 7) and its leg at (5, 8).
            if (on(x + d[0], y + d[1]) && squares[horse] == -who * HORSE && squares[horse - d[1] / 2 * 9 - d[0] / 2] == 0) {
                return true;
            }
        }
        // An enemy pawn attacks from the point before the general on the enemy's side, or from
        // beside it. An enemy pawn beside a general in its palace has always crossed the river.
        int[][] pawnFrom = {{0, -who}, {1, 0}, {-1, 0}};
        for (int[] d : pawnFrom) {
            int px = x + d[0], py = y + d[1];
            if (on(px, py) && squares[py * 9 + px] == -who * PAWN) {
                return true;
            }
        }
        return false;
    }

    /** The move in ICCS notation: file a-i from red's left, rank 0-9 from red's back row, e.g. h2e2. */
    public static String iccs(int move) {
        int from = move / 90, to = move % 90;
        // The rank is 9 minus the row, so from 70 (row 7, file h) to 67 gives h2e2.
        return "" + (char) ('a' + from % 9) + (9 - from / 9) + (char) ('a' + to % 9) + (9 - to / 9);
    }

    public static int parseIccs(String text) {
        // Works as the inverse of iccs, with no validation, and expects four characters: h2e2
        // gives from 70, to 67 and move 6367.
        int from = (9 - (text.charAt(1) - '0')) * 9 + text.charAt(0) - 'a';
        int to = (9 - (text.charAt(3) - '0')) * 9 + text.charAt(2) - 'a';
        return from * 90 + to;
    }
}
