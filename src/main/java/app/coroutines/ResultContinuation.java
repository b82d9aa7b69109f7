/*
 * Resumes ResultSource.fetch: j saves the value it was resumed with, sets label's sign bit, calls
 * fetch again with itself, and wraps any non-suspended result in m_2.
 */
package app.coroutines;

import da.m_2;

import ia.a_2;

import ja.c_2;

/**
 * Continuation for {@link ResultSource#fetch}; wraps a completed value into a {@link m_2}.
 */
public final class ResultContinuation extends c_2 {
  public String savedText;
  public ResultSource savedSource;
  public Object result;
  public int label;
  public final ResultSource owner;

  public ResultContinuation(ResultSource owner, c_2 coroutine) {
    super(coroutine);
    this.owner = owner;
  }

  @Override
  public final Object j(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;

    Object result = owner.fetch(null, this);
    // The suspension marker is returned unwrapped, so callers still see the suspension.
    if (result == a_2.COROUTINE_SUSPENDED) {
      return result;
    }
    return new m_2(result);
  }
}
