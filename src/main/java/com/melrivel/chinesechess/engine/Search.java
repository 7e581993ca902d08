/*
 * Picks the computer's move by alpha-beta search run at growing depths against a clock. bestMove
 * builds a Search holding the deadline and the best root move, then calls negamax once per depth.
 * negamax makes and unmakes moves on the caller's position, tries captures first, and scores
 * leaves with evaluate, always from the side to move.
 */
package com.melrivel.chinesechess.engine;

import java.util.List;

/**
 * Alpha-beta with iterative deepening; the level (0 入门 to 4 特级) sets the depth, time caps each move.
 */
public class Search {

    static final int MATE = 100000;
    /**
     * Indexed by piece kind, so slot 0 goes unused and the general counts 0 here; mates are scored
     * separately.
     */
    private static final int[] VALUE = {0, 0, 20, 20, 40, 90, 45, 10};

    private final Position position;
    private final long deadline;
    private boolean stopped;
    private int nodes;
    private int rootBest = -1;

    private Search(Position position, long millis) {
        this.position = position;
        this.deadline = System.currentTimeMillis() + millis;
    }

    /** The best move found for the side to move, or -1 when it has none; the position is left as it was. */
    public static int bestMove(Position position, int level) {
        // Allows 1 second plus half a second per level, and a depth of the level plus 2; level 4
        // gets 3 seconds and 6 plies.
        Search search = new Search(position, 1000 + 500L * level);
        int best = -1;
        for (int depth = 1; depth <= level + 2 && !search.stopped; depth++) {
            int score = search.negamax(depth, -MATE - 1, MATE + 1, 0);
            // A depth cut short by the clock has not covered every root move, so its result is
            // kept only when no earlier depth has finished.
            if (!search.stopped || best < 0) {
                best = search.rootBest;
            }
            // A score this close to MATE means a forced win was found, so deeper search cannot
            // improve it.
            if (score >= MATE - 100) {
                break;
            }
        }
        return best;
    }

    private int negamax(int depth, int alpha, int beta, int ply) {
        // The clock is read once every 1024 nodes. Once the search has stopped, inner calls return
        // 0 and their callers discard the result.
        if ((++nodes & 1023) == 0 && System.currentTimeMillis() > deadline) {
            stopped = true;
        }
        if (stopped && ply > 0) {
            return 0;
        }
        // Legal moves are generated even at depth 0 so that mate is detected at the leaves.
        List<Integer> moves = position.legalMoves();
        if (moves.isEmpty()) {
            // Mate and stalemate both lose for the side to move; a nearer loss scores lower.
            return -MATE + ply;
        }
        if (depth <= 0) {
            return evaluate(position);
        }
        order(position, moves);
        if (ply == 0) {
            // Gives the root a move even if the clock stops before any score beats alpha.
            rootBest = moves.get(0);
        }
        for (int move : moves) {
            position.makeMove(move);
            int score = -negamax(depth - 1, -beta, -alpha, ply + 1);
            position.unmakeMove();
            if (stopped) {
                break;
            }
            if (score >= beta) {
                // Fail-hard cutoff: the opponent already has a better choice elsewhere.
                return beta;
            }
            if (score > alpha) {
                alpha = score;
                if (ply == 0) {
                    rootBest = move;
                }
            }
        }
        return alpha;
    }

    /** Captures first, the most valuable victim by the least valuable attacker first. */
    private static void order(Position position, List<Integer> moves) {
        // Sorts by descending capture order; List.sort is stable, so non-captures keep the order
        // in which they were generated.
        moves.sort((a, b) -> Integer.compare(captureOrder(position, b), captureOrder(position, a)));
    }

    private static int captureOrder(Position position, int move) {
        int victim = Math.abs(position.pieceAt(move % 90));
        // A pawn taking a rook scores 90*10-10 = 890, and a rook taking a pawn scores 10*10-90 =
        // 10; taking the general scores 1000 minus the attacker's value.
        return victim == 0 ? 0 : (victim == Position.KING ? 1000 : VALUE[victim] * 10) - VALUE[Math.abs(position.pieceAt(move / 90))];
    }

    /** Material and position, for the side to move. */
    static int evaluate(Position position) {
        int score = 0;
        for (int sq = 0; sq < 90; sq++) {
            int piece = position.pieceAt(sq);
            if (piece == 0) {
                continue;
            }
            int who = piece > 0 ? Position.RED : Position.BLACK, kind = Math.abs(piece);
            // advance counts rows from the piece's own back row, from 0 to 9.
            int x = sq % 9, advance = who == Position.RED ? 9 - sq / 9 : sq / 9;
            int value = VALUE[kind];
            if (kind == Position.PAWN && advance >= 5) {
                // A pawn across the river gains 10 plus its closeness to the centre file, except
                // on the last row. A red pawn on file e at row 4 is worth 10 + 10 + 4 = 24.
                value += 10 + (advance < 9 ? 4 - Math.abs(x - 4) : 0);
            } else if (kind == Position.HORSE || kind == Position.CANNON) {
                value += 4 - Math.abs(x - 4) + Math.min(advance, 6) / 2;
            } else if (kind == Position.ROOK) {
                value += Math.min(advance, 6);
            }
            score += who * value;
        }
        // The score is summed as red minus black, then negated when black is to move.
        return score * position.sideToMove();
    }
}
