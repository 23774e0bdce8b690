/*
 * Empty abstract base type that SampleBinding's variables are cast to.
 */
package app.core.adapter;

public abstract class UiState {

}
