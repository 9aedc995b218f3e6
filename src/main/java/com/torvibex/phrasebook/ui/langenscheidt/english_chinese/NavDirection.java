/*
 * Two navigation directions; their ordinals index NavActionSwitchMap's table.
 */
package com.torvibex.phrasebook.ui.langenscheidt.english_chinese;

enum NavDirection {
    UP,
    HOME;
}
