/*
 * Draws a Xiangqi board of 9 files by 10 ranks with its pieces, and turns taps into moves. Squares
 * are numbered rank*9+file from 0 to 89, and a move is from*90+to, the encoding read from
 * Position's lastMove and legalMoves. A tap on a piece of the side to move selects it. A later tap
 * on a square that forms a legal move with the selection sends that move to the listener and
 * clears the selection.
 */
package com.melrivel.chinesechess.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melrivel.chinesechess.engine.Position;

/**
 * The board. A tap on a piece of the side to move selects it, a tap on a legal target moves it.
 */
public class GameBoardView extends View {

    public interface OnMoveListener {
        void onMove(int move);
    }

    private static final String RED_NAMES = "帥仕相傌俥炮兵";
    private static final String BLACK_NAMES = "將士象馬車砲卒";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Position position;
    private OnMoveListener listener;
    /**
     * Holds the square index of the selected piece, or -1 when nothing is selected, and is cleared
     * by setPosition and after each move.
     */
    private int selected = -1;

    public GameBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPosition(Position position) {
        this.position = position;
        selected = -1;
        invalidate();
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.listener = listener;
    }

    private float cell() {
        // This is the largest cell that fits 9 by 10 cells while keeping them square, so a
        // 900x1200 px view gives min(100, 120) = 100.
        return Math.min(getWidth() / 9f, getHeight() / 10f);
    }

    /** Screen x of a file. */
    public float fileX(int file) {
        // The grid is centered horizontally, so with width 900 and cell 100, file 0 sits at x 50
        // and file 8 at x 850.
        return (getWidth() - 9 * cell()) / 2 + (file + 0.5f) * cell();
    }

    /** Screen y of a rank. */
    public float rankY(int rank) {
        // The spare height is split evenly, so with height 1200 and cell 100, rank 0 sits at y 150
        // and rank 9 at y 1050.
        return (getHeight() - 10 * cell()) / 2 + (rank + 0.5f) * cell();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float c = cell();
        canvas.drawColor(0xFFEBC58A);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2);
        for (int y = 0; y < 10; y++) {
            canvas.drawLine(fileX(0), rankY(y), fileX(8), rankY(y), paint);
        }
        // Inner files stop at rank 4 and restart at rank 5, which leaves the river open, while the
        // two edge files run unbroken.
        for (int x = 0; x < 9; x++) {
            boolean edge = x == 0 || x == 8;
            canvas.drawLine(fileX(x), rankY(0), fileX(x), rankY(edge ? 9 : 4), paint);
            canvas.drawLine(fileX(x), rankY(edge ? 0 : 5), fileX(x), rankY(9), paint);
        }
        // These are the diagonals of the two palaces, over files 3 to 5 and ranks 0 to 2 and 7 to
        // 9.
        for (int top : new int[]{0, 7}) {
            canvas.drawLine(fileX(3), rankY(top), fileX(5), rankY(top + 2), paint);
            canvas.drawLine(fileX(5), rankY(top), fileX(3), rankY(top + 2), paint);
        }
        paint.setTextSize(c * 0.5f);
        // The text goes midway between ranks 4 and 5, set slightly lower because drawText's y is
        // the baseline.
        float riverY = (rankY(4) + rankY(5)) / 2 + c * 0.18f;
        canvas.drawText("楚 河", fileX(2), riverY, paint);
        canvas.drawText("汉 界", fileX(6), riverY, paint);
        if (position == null) {
            return;
        }
        // last is from*90+to, so last/90 and last%90 give the two highlighted squares, and a
        // negative value skips the highlight.
        int last = position.lastMove();
        paint.setTextSize(c * 0.55f);
        for (int sq = 0; sq < 90; sq++) {
            // sq%9 is the file and sq/9 the rank, so square 40 is file 4, rank 4.
            float cx = fileX(sq % 9), cy = rankY(sq / 9);
            if (last >= 0 && (sq == last / 90 || sq == last % 90)) {
                paint.setColor(0x8033AA33);
                canvas.drawRect(cx - c / 2, cy - c / 2, cx + c / 2, cy + c / 2, paint);
            }
            int piece = position.pieceAt(sq);
            if (piece == 0) {
                continue;
            }
            paint.setColor(sq == selected ? 0xFF7FD0FF : 0xFFFFF3DC);
            canvas.drawCircle(cx, cy, c * 0.45f, paint);
            // Positive values are red and negative values black, and the magnitude 1 to 7 indexes
            // the name string, so -5 draws the fifth character of BLACK_NAMES.
            paint.setColor(piece > 0 ? 0xFFC0281C : Color.BLACK);
            String name = String.valueOf((piece > 0 ? RED_NAMES : BLACK_NAMES).charAt(Math.abs(piece) - 1));
            canvas.drawText(name, cx, cy + c * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || position == null) {
            return false;
        }
        // Down and move events are consumed so that the matching UP event arrives here, and only
        // UP acts.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float c = cell();
        // Each tap rounds to the nearest intersection, so a tap within half a cell of a point
        // picks that point.
        int x = Math.round((event.getX() - fileX(0)) / c), y = Math.round((event.getY() - rankY(0)) / c);
        // Taps outside the grid are consumed but change nothing.
        if (x < 0 || x > 8 || y < 0 || y > 9) {
            return true;
        }
        int sq = y * 9 + x;
        // The product is positive only when the piece has the same sign as the side to move, so
        // tapping another own piece moves the selection, and empty squares give 0.
        if (position.pieceAt(sq) * position.sideToMove() > 0) {
            selected = sq;
        } else if (selected >= 0 && position.legalMoves().contains(selected * 90 + sq)) {
            int move = selected * 90 + sq;
            // The selection is cleared before the listener runs, so a listener that calls
            // setPosition or redraws sees no stale highlight.
            selected = -1;
            // The listener must be set before play starts, and the view never applies the move to
            // position itself.
            listener.onMove(move);
        }
        invalidate();
        return true;
    }
}
