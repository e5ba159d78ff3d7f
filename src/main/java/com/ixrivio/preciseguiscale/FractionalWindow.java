package com.ixrivio.preciseguiscale;

// Implemented on the game's window by WindowMixin
public interface FractionalWindow {
	void preciseGuiScale$refreshScale();
}
