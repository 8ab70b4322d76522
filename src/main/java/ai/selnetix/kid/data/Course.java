package ai.selnetix.kid.data;

/**
 * Reply or request type of NetworkApi that the client only passes through.
 */
public class Course {
}
