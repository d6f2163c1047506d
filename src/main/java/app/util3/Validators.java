/*
 * Holds two shared regexes and a Koin module filled once by a builder at class load.
 */
package app.util3;

import app.di.DiModuleBuilder;
import org.koin.core.module.Module;

import kotlin.text.Regex;

public final class Validators {
    /**
     * Allows 1 to 50 letters, digits, apostrophes, hyphens, underscores, dots or spaces.
     */
    public static final Regex namePattern = new Regex("^[\\p{L}\\d'\\-_. ]{1,50}$");
    public static final Regex slugPattern = new Regex("^[a-z0-9.]{3,25}$");
    public static final Module defaultSettings;

    static {
        DiModuleBuilder builder = new DiModuleBuilder(14);
        Module registry = new Module(false);
        builder.invoke(registry);
        defaultSettings = registry;
    }

}
