/* Stand-in for the billing SDK's native library megjb, which CmgameApplication loads at start.
   The SDK itself is a stand-in (stubs/cn/cmgame), so the library has no work to do. */
int megjb_loaded(void) { return 1; }
