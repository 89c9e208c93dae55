package common;

/** Hand-on for the outlined string-template helpers under another renamed name; it is templates.StringTemplates. */
public class StringTemplates extends templates.StringTemplates {
    protected StringTemplates() {
    }
}
