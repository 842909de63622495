/*
 * Stand-in for libandroidkitkat, the game's own native code, which no Java code calls: a library
 * that loads, nothing more.
 */
