/*
 * Holds two fixed, package-visible names that DatabaseNameFactory and PrefFileNameFactory read.
 */
package modules;

/**
 * The application-wide settings the factories in this package build from: the names of the
 * preference file and of the database on the device.
 */
public final class AppModule {

    final String prefFileName = "mimelin_pref";

    final String databaseName = "mimelin.db";
}
