/*
 * Table that maps each NavDirection ordinal to a case number: UP to 1, HOME to 2, any other slot
 * stays 0.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

final class NavActionSwitchMap {
      static final int[] directionCases = new int[NavDirection.values().length];

      static {
            // Each entry is set in its own try, so a missing enum constant only leaves its slot at
            // 0.
            try {
                  directionCases[NavDirection.UP.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }

            try {
                  directionCases[NavDirection.HOME.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }

      }
}
