package app.coroutines;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** An image file to decode. */
public final class ImageSource {
    public final File file;

    public ImageSource(File file) {
        this.file = file;
    }

    public InputBytes getSource() throws IOException {
        return new InputBytes(new FileInputStream(file));
    }
}
