package com.gardenor.common.utils.zxing.qrcode.encoder;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * <p>Implements the scoring algorithm for evaluating masked symbols, as defined in the specification
 * section of the standard.</p>
 *
 */
final class MaskPenaltyScorer {

	/**
	 * <p>Implements the scoring algorithm for run-length in a symbol.</p>
	 *
	 * @param wm matrix to score
	 * @return the sum of the row and column run penalties
	 */
	static int calculateRunPenalty(ByteMatrix wm) {
		// The total is the row-wise score plus the column-wise score, each from the same routine.
		return runPenaltyAlong(wm, true) + runPenaltyAlong(wm, false);
	}

	/**
	 * @param isRow if true, calculate along ROW, otherwise COLUMN
	 */
	private static int runPenaltyAlong(ByteMatrix matrix, boolean isRow) {
		int x, y;
		int len = 0;
		byte[][] array = matrix.getArray();
		int head = isRow ? matrix.getHeight() : matrix.getWidth();    // ROW -> Y -> height; COL -> X -> width
		int tail = isRow ? matrix.getWidth() : matrix.getHeight();    // ROW -> X -> width; COL -> Y -> height

		int last = -1;
		int run_length = 0;
		int penalty = 0;
		for (x = 0; x < head; ++x) {
			// Reset for each line so a run never carries across from the end of one line into the
			// next.
			last = -1;
			run_length = 0;
			for (y = 0; y < tail; ++y) {
				int val = isRow ? array[x][y] : array[y][x];
				if (val == last) {
					++run_length;
				} else {
					if (run_length >= 5) {
						len = run_length - 5;
						// A run of n ≥ 5 same-colour modules adds 3 + (n - 5), so a run of 7 adds
						// 5.
						penalty += len + penaltyRun;
					}
					last = val;
					run_length = 1;
				}
			}

			// A run reaching the end of the line has no colour change to close it, so score it
			// here.
			if (run_length >= 5) {
				len = run_length - 5;
				penalty += len + penaltyRun;
			}
		}
		return penalty;
	}

	// Penalties weight.
	private static final int penaltyRun = 3;
	private static final int penaltyBlock = 3;
	private static final int penaltyFinder = 40;
	private static final int penaltyBalance = 10;

	/**
	 * <p>Implements the block penalty: every 2x2 block of one colour counts.</p>
	 *
	 * @param wm matrix to score
	 * @return the block penalty
	 */
	static int calculateBlockPenalty(ByteMatrix wm) {
		byte[][] array = wm.getArray();
		int width = wm.getWidth();
		int height = wm.getHeight();
		int penalty = 0;

		// The 2x2 windows overlap, so a 3x3 area of one colour counts 4 times and adds 12.
		for (int x = 0; x < height - 1; x++) {
			for (int y = 0; y < width - 1; y++) {
				byte value = array[x][y];

				if (value == array[x][y + 1] && value == array[x + 1][y] && value == array[x + 1][y + 1])
					penalty++;
			}
		}
		return penalty * penaltyBlock;
	}

	/**
	 * <p>Implements the finder penalty.</p>
	 *
	 * @param wm matrix to score
	 * @return the finder penalty
	 */
	static int calculateFinderPenalty(ByteMatrix wm) {
		byte[][] array = wm.getArray();
		int width = wm.getWidth();
		int height = wm.getHeight();
		int penalty = 0;

		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				byte[] row = array[x];
				// Matches dark-light-dark-dark-dark-light-dark with four light modules on either
				// side. The bounds are clamped, so a pattern at the matrix edge always counts.
				if (y + 6 < width &&
						row[y] == 1 && row[y + 1] == 0 &&
						row[y + 2] == 1 && row[y + 3] == 1 &&
						row[y + 4] == 1 && row[y + 5] == 0 && row[y + 6] == 1
						&& (isRowRangeClear(row, y - 4, y) || isRowRangeClear(row, y + 7, y + 11))) {
					penalty++;
				}

				if (x + 6 < height &&
						array[x][y] == 1 && array[x + 1][y] == 0 &&
						array[x + 2][y] == 1 && array[x + 3][y] == 1 &&
						array[x + 4][y] == 1 && array[x + 5][y] == 0 && array[x + 6][y] == 1
						&& (isColumnRangeClear(array, y, x - 4, x) || isColumnRangeClear(array, y, x + 7, x + 11))) {
					penalty++;
				}
			}
		}
		return penalty * penaltyFinder;
	}

	/**
	 * <p>Implements the balance penalty between dark and light modules.</p>
	 *
	 * @param matrix matrix to score
	 * @return the balance penalty
	 */
	static int calculateBalancePenalty(ByteMatrix matrix) {
		byte[][] array = matrix.getArray();
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int black_count = 0;
		for (int x = 0; x < height; ++x) {
			byte[] row = array[x];
			for (int y = 0; y < width; ++y) {
				if (row[y] == 1) {
					++black_count;
				}
			}
		}
		int total_cells = matrix.getHeight() * matrix.getWidth();
		// Integer division truncates toward zero. With 441 cells and 260 dark, (520 - 441) * 10 /
		// 441 = 1, giving 10. An empty matrix divides by zero.
		int black_ratio = (black_count * 2 - total_cells) * 10 / total_cells;
		return Math.abs(black_ratio) * penaltyBalance;
	}

	static boolean isCellUnmasked(int maskPattern, int x, int y) {
		int cond;
		// Only patterns 0 to 7 are accepted; any other value throws.
		switch (maskPattern) {
			case 0:
				cond = ((y + x) & 1);
				break;
			case 1:
				cond = (y & 1);
				break;
			case 2:
				cond = (x % 3);
				break;
			case 3:
				cond = ((y + x) % 3);
				break;
			case 4:
				cond = (((y / 2) + (x / 3)) & 1);
				break;
			case 5:
				cond = (((y * x) & 1) + (y * x) % 3);
				break;
			case 6:
				cond = ((((y * x) & 1) + (y * x) % 3) & 1);
				break;
			case 7:
				cond = ((((y * x) % 3) + ((y + x) & 1)) & 1);
				break;
			default:
				// Should not reach here.
				throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
		}
		// Returns true exactly when the pattern's expression is zero.
		return cond == 0;
	}

	private static boolean isRowRangeClear(byte[] row, int start, int end) {
		// Clamping lets the finder checks pass ranges that run past either end.
		start = Math.max(start, 0);
		end = Math.min(end, row.length);
		for (int i = start; i < end; i++) {
			if (row[i] == 1) {
				return false;
			}
		}
		return true;
	}

	private static boolean isColumnRangeClear(byte[][] array, int col, int start, int end) {
		start = Math.max(start, 0);
		end = Math.min(end, array.length);
		for (int i = start; i < end; i++) {
			if (array[i][col] == 1) {
				return false;
			}
		}
		return true;
	}

	private MaskPenaltyScorer() {
	}
}
