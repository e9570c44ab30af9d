/*
 * Produces a shuffled tile layout that can always be solved: it starts from the solved board and
 * makes random legal moves of the blank cell, so the result is reachable by sliding.
 */
package com.sydatra.android.jjss1;

import java.util.Random;

public class PuzzleUtils {

	public static int[] generateSolvableNumbers(int row, int col) {
		int[] numbers = new int[row * col];
		int[][] boardParts = new int[row][col];// 行 row  列 col
		for (int n = 0; n < numbers.length; n++) {
			// Solved order row by row with 0 as the blank in the last cell; for 3 by 3 this gives
			// 1 to 8, then 0.
			boardParts[n / col][n % col] = (n + 1) % numbers.length;
		}
		Random rand = new Random();
		int zi = row - 1;// 空白块所在行
		int zj = col - 1;// 空白块所在列
		// Moves that would leave the board are skipped, so fewer than 1000 actually happen.
		for (int i = 0; i < 1000; i++) {// 随机移动空白块打乱
			int dir = rand.nextInt(4);
			switch (dir) {
			case 0:
				if (zi > 0) {
					swap(boardParts, zi - 1, zj, zi, zj);// zi -1
					zi--;
				}
				break;
			case 1:
				if (zi < row - 1) {
					swap(boardParts, zi + 1, zj, zi, zj);// zi +1
					zi++;
				}
				break;
			case 2:
				if (zj > 0) {
					swap(boardParts, zi, zj - 1, zi, zj);// zj -1
					zj--;
				}
				break;
			case 3:
				if (zj < col - 1) {
					swap(boardParts, zi, zj + 1, zi, zj);// zj +1
					zj++;
				}
				break;
			}
			for (int j = 0; j < numbers.length; j++) {
				numbers[j] = boardParts[j / col][j % col];
			}
		}
		return numbers;
	}

	private static void swap(int[][] board, int i1, int j1, int i2, int j2) {
		int temp = board[i1][j1];
		board[i1][j1] = board[i2][j2];
		board[i2][j2] = temp;
	}
	
	public static void main(String[] args) {
		PuzzleUtils.generateSolvableNumbers(3, 4);
	}
}
