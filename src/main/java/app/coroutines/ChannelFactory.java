package app.coroutines;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** kotlinx-coroutines' channels: the capacity and the overflow policy by its ordinal (the mask marks the defaults used). */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static Channel create(int capacity, int overflow, int mask) {
        return ChannelKt.Channel(capacity, BufferOverflow.values()[overflow], null);
    }
}
