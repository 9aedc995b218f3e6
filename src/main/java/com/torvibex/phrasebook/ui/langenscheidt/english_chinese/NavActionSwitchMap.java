package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

final class NavActionSwitchMap {
      /**
       * Indexed by NavDirection ordinal: UP maps to 1, HOME to 2, and any other constant stays 0.
       */
      static final int[] $SwitchMap$com$paragon$phrasebook$ui$langenscheidt$english_chinese$NavDirection = new int[NavDirection.values().length];

      static {
            // A NoSuchFieldError for a missing constant is swallowed and leaves that slot at 0.
            try {
                  $SwitchMap$com$paragon$phrasebook$ui$langenscheidt$english_chinese$NavDirection[NavDirection.UP.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }

            try {
                  $SwitchMap$com$paragon$phrasebook$ui$langenscheidt$english_chinese$NavDirection[NavDirection.HOME.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }

      }
}
