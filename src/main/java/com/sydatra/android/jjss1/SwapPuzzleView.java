/*
 * Custom view that holds a shuffled grid of picture tiles. loadImage decodes an asset and deals a
 * fresh solvable order, and onDraw cuts each tile out of the picture according to the value in its
 * cell. A touch down on one cell and up on another swaps the two cells, adds a step and calls the
 * listener. Once the order is solved, touches are ignored until loadImage runs again.
 */
package com.sydatra.android.jjss1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * The picture cut into a rows by cols grid; dragging a tile onto another swaps the two. The value
 * at cell i names the piece shown there: v >= 1 is piece v-1 and 0 is the last piece, so
 * 1..n-1,0 is solved.
 */
public class SwapPuzzleView extends View {

	public interface PuzzleListener {
		void onStep(int curStep);
		void onSolved();
	}

	private static final int GAP = 1;

	private int rows = 3;
	private int cols = 3;
	int[] board;
	private Bitmap image;
	private int step;
	private boolean solved;
	private int downCell = -1;
	private PuzzleListener listener;
	private final Rect src = new Rect();
	private final Rect dst = new Rect();

	public SwapPuzzleView(Context context) {
		super(context);
	}

	public SwapPuzzleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public void setCols(int cols) {
		this.cols = cols;
	}

	public void setPuzzleSolvedListener(PuzzleListener listener) {
		this.listener = listener;
	}

	public void loadImage(String assetPath) {
		try {
			InputStream is = getContext().getAssets().open(assetPath);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Rows and cols are read here, so setRows and setCols only take effect on the next load;
		// the board is dealt even if decoding failed, and then onDraw draws nothing.
		board = PuzzleUtils.generateSolvableNumbers(rows, cols);
		step = 0;
		solved = false;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (board == null || image == null) {
			return;
		}
		int n = board.length;
		for (int i = 0; i < n; i++) {
			// Maps a cell's value to a piece: with n = 9, a 0 gives piece 8, the bottom-right
			// block of the picture, and a 1 gives piece 0, the top-left block.
			int piece = (board[i] + n - 1) % n;
			src.set(image.getWidth() * (piece % cols) / cols, image.getHeight() * (piece / cols) / rows,
					image.getWidth() * (piece % cols + 1) / cols, image.getHeight() * (piece / cols + 1) / rows);
			// The target rectangle is shrunk by GAP on every side, so a one-pixel line separates
			// neighbouring tiles.
			dst.set(getWidth() * (i % cols) / cols + GAP, getHeight() * (i / cols) / rows + GAP,
					getWidth() * (i % cols + 1) / cols - GAP, getHeight() * (i / cols + 1) / rows - GAP);
			canvas.drawBitmap(image, src, dst, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (board == null || solved) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downCell = cellAt(event);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			int upCell = cellAt(event);
			if (downCell >= 0 && upCell >= 0 && downCell != upCell) {
				int temp = board[downCell];
				board[downCell] = board[upCell];
				board[upCell] = temp;
				step++;
				invalidate();
				// The listener is called without a null check, so one must be set before the first
				// swap lands.
				listener.onStep(step);
				if (isSolved()) {
					solved = true;
					listener.onSolved();
				}
			}
			downCell = -1;
		}
		return true;
	}

	private int cellAt(MotionEvent event) {
		// For example, a width of 300 with 3 cols and x = 150 gives column 1.
		int col = (int) (event.getX() * cols / getWidth());
		int row = (int) (event.getY() * rows / getHeight());
		if (col < 0 || col >= cols || row < 0 || row >= rows) {
			return -1;
		}
		return row * cols + col;
	}

	private boolean isSolved() {
		for (int i = 0; i < board.length; i++) {
			if (board[i] != (i + 1) % board.length) {
				return false;
			}
		}
		return true;
	}
}
