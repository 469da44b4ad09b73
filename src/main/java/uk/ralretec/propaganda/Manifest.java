/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package uk.ralretec.propaganda;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "uk.ralretec.propaganda.permission.C2D_MESSAGE";
    }

}
