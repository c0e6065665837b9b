/*
 * Writes a minimal UTF-8 HTML page whose body holds one relatively positioned div sized in pixels,
 * overwriting any file at the path.
 */
package com.zenridor.core.project;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

/**
 * Writes the runtime page (.htm) that a browser shows at the project resolution.
 */
public class PageFileGenerator {

    private static final PageFileGenerator INSTANCE = new PageFileGenerator();

    public static PageFileGenerator getIncetence() {
        return INSTANCE;
    }

    public void generatPageHtmlByInit(String path, int width, int height) throws IOException {
        // For width 800 and height 600 the style reads width:800px;height:600px, the text
        // PageActionsTest looks for in each .htm file.
        FileUtils.writeStringToFile(new File(path), "<!DOCTYPE html>\n<html>\n<head><meta charset=\"UTF-8\"></head>\n"
                + "<body style=\"margin:0\">\n<div style=\"position:relative;width:" + width + "px;height:" + height
                + "px\"></div>\n</body>\n</html>\n", StandardCharsets.UTF_8);
    }
}
